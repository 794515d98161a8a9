/*
 * Holds a banner's display state with no JSON key mapping; image, product info, championship,
 * teams and channelId may be null.
 */
package gpm.tnt_premier.objects

data class SportBannerState(
    val id: Long,
    val backgroundImage: BackgroundImage?,
    val sportProductInfo: SportProductInfo?,
    val championship: Championship?,
    val teams: Teams?,
    val title: String,
    val broadcastState: BroadcastState,
    val channelId: Int?,
    val url: String,
    val status: BroadcastStatus
)
