/*
 * Groups a channel's details with its playbill list and a playbill count that Gson reads as a
 * nullable string, not a number.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class ChannelPlaybillListItem(
    @SerializedName("playbillCount") val playbillCount: String?,
    @SerializedName("playbillLites") val playbillLites: List<PlaybillLitesItem>?,
    @SerializedName("channelDetail") val channelDetail: ChannelDetail?
)
