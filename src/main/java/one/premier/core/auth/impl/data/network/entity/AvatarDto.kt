/*
 * Serialized avatar payload. An absent id, selected or image falls back to -1, false or null, so a
 * partial avatar still deserializes.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvatarDto(
    @SerialName("id")
    val id: Int = -1,

    @SerialName("selected")
    val selected: Boolean = false,

    @SerialName("image")
    val image: ImageDto? = null
)
