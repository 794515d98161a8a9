package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Picture of an avatar as the profile API sends it.
 */
data class ImageResponse(
    @SerializedName("url") val url: String? = null,
)
