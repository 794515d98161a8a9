/*
 * Gson model pairing a numeric avatar id with its image data.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class AvatarResponse(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "image")
    val image: ImageResponse
)
