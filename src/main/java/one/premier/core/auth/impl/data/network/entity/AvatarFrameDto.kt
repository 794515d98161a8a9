/*
 * Models an avatar frame decoded from JSON, where the "picture" key fills image.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvatarFrameDto(
    val id: Int,
    @SerialName("picture")
    val image: ImageDto,
)
