/*
 * Serializable sport-event wrapper whose one field, result, is required and non-null.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class SportEventDto(
    val result: SportEventResultDto,
)
