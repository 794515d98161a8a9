/*
 * Channel details that Gson reads from JSON; each field is nullable, and a key that is absent
 * leaves its field null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ID" fills id, while the channel number and lock flag stay strings rather than
 * numbers or booleans.
 */
data class ChannelDetail(
    @SerializedName("physicalChannels") val physicalChannels: List<PhysicalChannelsItem>?,
    @SerializedName("channelNO") val channelNO: String?,
    @SerializedName("isLocked") val isLocked: String?,
    @SerializedName("rating") val rating: RatingResponse?,
    @SerializedName("name") val name: String?,
    @SerializedName("ID") val id: String?,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("picture") val picture: PictureTvHomeChannelDetail?
)
