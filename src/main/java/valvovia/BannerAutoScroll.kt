/*
 * Moves a small banner carousel on by one page after a five-second pause, by sending a page-select
 * action for the given section to the controller.
 */
package valvovia

import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.delay

import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState

class BannerAutoScroll(
    val state: BannerSectionState,
    val controller: BannerSectionController,
    val feedBanner: GallerySectionInfo
) {
    /**
     * Does one wait-and-advance step without looping. Cancelling the coroutine during the delay
     * skips the page change.
     */
    suspend fun autoScroll() {
        delay(5000L)
        // State is read after the delay, so the latest page index and flag apply. A null state or
        // a disabled flag sends nothing.
        val bannerSmallState = state.smallBannerState.value
        if (bannerSmallState != null && bannerSmallState.autoScrollAvailable) {
            controller.sendAction(BannerSectionAction.SelectPage(bannerSmallState.nextPageIndex, feedBanner))
        }
    }
}
