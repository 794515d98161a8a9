package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile gender as the server sends it, under the same lowercase names as ProfileGender.
 */
@Serializable
internal enum class ProfileGenderDto {
    @SerialName("boy")
    BOY,

    @SerialName("girl")
    GIRL,

    @SerialName("collective")
    COLLECTIVE,
}
