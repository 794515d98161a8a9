/*
 * Describes a sports broadcast as a ContentMeta subtype, so it can fill
 * PromoBannerState.selectedItem.
 */
package one.premier.ui.promo.banner.tv.entity

import gpm.tnt_premier.objects.BroadcastState
import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.objects.SportProductInfo
import gpm.tnt_premier.objects.Teams

/**
 * Only id and channelId must be passed, and both are nullable; all other fields default to null.
 */
data class SportContentMeta(
    val id: Long?,
    val channelId: Int?,
    val background: String? = null,
    val title: String? = null,
    val sportProductInfo: SportProductInfo? = null,
    val championshipLogo: String? = null,
    val championshipTitle: String? = null,
    val teams: Teams? = null,
    val broadcastState: BroadcastState? = null,
    val isMultiGames: Boolean? = null,
    val status: BroadcastStatus? = null,
    val live: Boolean? = null,
) : ContentMeta()
