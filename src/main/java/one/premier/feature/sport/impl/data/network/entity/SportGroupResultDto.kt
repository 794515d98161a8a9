/*
 * Middle layer of the response, mapping the "result" object to its required "sportGroup" entry.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SportGroupResultDto(
    @SerialName("sportGroup")
    val sportGroup: SportGroupItemDto,
)
