/*
 * Cast entry read by Gson; every field is nullable, so any key missing from the JSON stays null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class Cast(
    @SerializedName("castID") val castID: String?,
    @SerializedName("castCode") val castCode: String?,
    @SerializedName("picture") val picture: PictureVodHomeCast?,
    @SerializedName("castName") val castName: String?
)
