/*
 * Wraps one SportEventGameDto under the serialized key game for decoding.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class SportEventResultDto(val game: SportEventGameDto)
