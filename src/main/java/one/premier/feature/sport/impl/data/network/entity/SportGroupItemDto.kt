/*
 * Holds one sport group's numeric "id" and "title" from JSON; decoding fails if either key is
 * missing.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SportGroupItemDto(
    @SerialName("id")
    val id: Long,
    @SerialName("title")
    val title: String,
)
