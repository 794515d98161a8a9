package one.premier.video.presentationlayer.videos

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.flux.IState

/**
 * State of the gallery of one main tab. The page is pending until its showcases have loaded. The
 * list position stays null until the list reports one.
 */
data class UniversalGalleryState(
    val pageInfoState: States<List<GallerySectionInfo>> = Pending(),
    val isSwipeRefresh: Boolean = false,
    val currentData: TabBar? = null,
    val cachedProfileConfigId: ProfileConfigId = ProfileConfigId.NotInitialized,
    val firstVisibleItemIndex: Int? = null,
    val firstVisibleItemScrollOffset: Int? = null,
    val hasSubscription: Boolean = false,
    val needScrollUp: Boolean = false,
    val sportChannelId: Int? = null,
) : IState
