/*
 * When the pager is idle, prepares playback for the current page's short, reports it with its
 * neighbours to the controller, then cancels preloading for that page under the current clear
 * behaviour.
 */
package valvovia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.objects.ShortVideo
import kotlinx.coroutines.CoroutineScope
import one.premier.features.shorts.businesslayer.player.CacheClearBehavior
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

class ShortsPreloadCoroutine(
    private val pagerState: PagerState,
    private val items: LazyPagingItems<ShortVideo>,
    private val template: ShortsMainScreenTemplate,
    private val state: ShortsStore.State,
    private val shorts: List<ShortVideo>,
    private val clearBehaviorState: MutableState<CacheClearBehavior>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While a scroll is in progress, nothing is prepared for pages merely passing by.
        if (pagerState.isScrollInProgress) {
            return
        }
        // peek reads without triggering a load; an unloaded page ends the run.
        val video = items.peek(pagerState.currentPage) ?: return
        // A missing id is passed as an empty string; the last argument is true when the state has
        // an initial video id.
        template.playerPool.prepareVideo(
            pagerState.currentPage,
            video.videoId ?: "",
            state.initialVideoId != null
        )
        val videoId = video.videoId
        // With 10 shorts, index 4 gives subList(3, 6), index 0 gives (0, 2) and the last index 9
        // gives (8, 10).
        val indexOfActualShort = template.indexOfActualShort(shorts, videoId)
        // The selected short together with its direct neighbours, bounded by the list
        template.controller.currentVideoSelected(
            video,
            shorts.subList(
                if (indexOfActualShort > 0) indexOfActualShort - 1 else indexOfActualShort,
                (if (indexOfActualShort < shorts.lastIndex) indexOfActualShort + 1 else indexOfActualShort) + 1,
            )
        )
        template.cacheController.cancelPreload(
            pagerState.currentPage,
            clearBehaviorState.value
        )
    }
}
