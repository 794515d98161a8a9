/*
 * Serializable request body that sends the ids under the key uma_tv_ids.
 */
package one.premier.feature.continue_.watching.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VideoIdsRequestDto(
    @SerialName("uma_tv_ids")
    val umaTvIds: List<Int>
)
