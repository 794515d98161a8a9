/*
 * Holds a channel's details with its previous, current and next playbill entries, each property
 * read by Gson from the JSON key in its annotation.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class ChannelPlaybillContext(
    @b("channelDetail")
    var channelDetail: ChannelDetail? = null,

    @b("nextPlaybillLites")
    var nextPlaybillLites: List<NextPlaybillLite?>? = null,

    @b("currentPlaybillLite")
    var currentPlaybillLite: NextPlaybillLite? = null,

    @b("prePlaybillLites")
    var prePlaybillLites: List<Any>? = null
)
