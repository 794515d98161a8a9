/*
 * Holds one live-TV channel entry mapped from JSON keys: the channel's info plus an optional
 * channel group, page and selected group tab, as a PostModel.
 */
package gpm.tnt_premier.objects.tvlive

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.channels.Channel

data class ItemChannel(
    @SerializedName("info")
    val info: Channel,

    @SerializedName("channelGroupId")
    val channelGroupId: Int? = null,

    @SerializedName("channelPageId")
    val channelPageId: Int? = null,

    @SerializedName("selectedChannelGroupTabId")
    val selectedChannelGroupTabId: String?
) : PostModel
