/*
 * Runs the sport event converter on a null input and returns the suspending convert call's result.
 */
package valvovia

import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter

class SportEventConverterContinuation(private val converter: SportEventGameDtoToSportEventConverter) {
    suspend fun run() = converter.convert(null)
}
