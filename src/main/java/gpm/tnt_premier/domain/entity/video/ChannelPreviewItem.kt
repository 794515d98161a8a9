/*
 * Channel preview entry read by Gson: the "title" key fills name and the "description" key fills
 * id.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class ChannelPreviewItem(
    @SerializedName("title") val name: String?,
    @SerializedName("description") val id: String?,
    @SerializedName("picture") val picture: String?
)
