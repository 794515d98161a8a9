/*
 * Groups a channel's playbill entries, their count kept as text, and the channel's details.
 */
package gpm.tnt_premier.domain.entity.details.channel

data class ChannelPlaybill(
    var playbillCount: String? = null,
    var playbillLites: List<PlaybillLite?>? = null,
    var channelDetail: ChannelDetailPlayBill? = null
)
