/*
 * Immutable holder for one sport broadcast's display data, where product info, teams, channel and
 * championship details may be null.
 */
package gpm.tnt_premier.objects

/**
 * Being a data class, equality, hashCode and copy cover all eighteen properties.
 */
data class SportBroadcastState(
    val id: Long,
    val backgroundImageUrl: String,
    val sportProductInfo: SportProductInfo?,
    val teams: Teams?,
    val title: String,
    val description: String,
    val gameInfoFirst: String,
    val gameInfoSecond: String,
    val channelId: Int?,
    val isLive: Boolean,
    val isRepeat: Boolean,
    val isStarted: Boolean,
    val url: String,
    val status: BroadcastStatus,
    val championshipName: String?,
    val championshipLogoUrl: String?,
    val productName: String?,
    val sportTypeName: String
)
