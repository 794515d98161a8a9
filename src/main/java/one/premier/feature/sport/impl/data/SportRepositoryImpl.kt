/*
 * Fetches sport data through SportApi and maps the response DTOs to domain entities, wrapping each
 * fetch-and-convert pair in apiCallHandler to get an ApiCallResult. Championship and group
 * responses both become SportHeader through separate converters, and event responses become
 * SportEvent.
 */
package one.premier.feature.sport.impl.data

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportHeader
import one.premier.feature.sport.impl.data.network.SportApi
import one.premier.feature.sport.impl.data.network.converter.ChampionshipDtoToSportHeaderConverter
import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter
import one.premier.feature.sport.impl.data.network.converter.SportGroupDtoToSportHeaderConverter
import one.premier.feature.sport.impl.domain.repository.SportRepository

internal class SportRepositoryImpl(
    private val api: SportApi,
    private val apiCallHandler: ApiCallHandler,
    private val sportEventGameDtoToSportEventConverter: SportEventGameDtoToSportEventConverter,
    private val sportGroupDtoToSportHeaderConverter: SportGroupDtoToSportHeaderConverter,
    private val championshipDtoToSportHeaderConverter: ChampionshipDtoToSportHeaderConverter,
) : SportRepository {

    override suspend fun getChampionship(url: String): ApiCallResult<SportHeader> {
        // The fetch and the conversion both run inside the apiCallHandler lambda, so
        // the converter runs within the same handled call.
        return apiCallHandler {
            api.getChampionship(url).let(championshipDtoToSportHeaderConverter::convert)
        }
    }

    override suspend fun getSportEvent(url: String): ApiCallResult<SportEvent> {
        return apiCallHandler {
            // Only the game nested under result is converted, so the rest of the event response is
            // dropped. As in the other methods, the conversion runs inside the handled call.
            api.getSportEvent(url).result.game.let { sportEventGameDtoToSportEventConverter.convert(it) }
        }
    }

    override suspend fun getSportGroup(url: String): ApiCallResult<SportHeader> {
        return apiCallHandler {
            // Follows the same pattern as getChampionship but uses the group converter, so group
            // and championship responses end up in the same SportHeader shape.
            api.getSportGroup(url).let(sportGroupDtoToSportHeaderConverter::convert)
        }
    }
}
