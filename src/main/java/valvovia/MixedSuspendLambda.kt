/*
 * Holds top-level suspend helpers. One picks the next or previous banner page and hands the scroll
 * to scrollToPage. Two drain a channel into a ProducerScope, passing each item with its running
 * index. The last adds or deletes a bookmark through the view model's manager and then reports the
 * result. The channel helpers suspend on each send until it is taken, and they return once the
 * source channel is closed.
 */
package valvovia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerState
import one.premier.features.onboardings.impl.presentation.banner.tv.scrollToPage

suspend fun scrollBannerPage(
    direction: Int,
    banners: State<BannerCommunicationPagerState>,
    pagerState: PagerState,
    currentPage: MutableState<Int>,
    items: ImmutableList<*>,
    onPageChange: (Int) -> Unit
) {
    // 22 moves to the next page, anything else to the previous one
    val targetPage = when (direction) {
        // Targets stay inside the pager: on the last of 5 pages, 4 + 1 is capped at 4, and going
        // back from page 0 stays at 0.
        22 -> minOf(banners.value.currentPage + 1, pagerState.pageCount - 1)
        else -> maxOf(banners.value.currentPage - 1, 0)
    }
    scrollToPage(targetPage, currentPage, pagerState, items, onPageChange)
}

suspend fun <T> ProducerScope<T>.sendWhenTrue(
    source: ReceiveChannel<T>,
    transform: suspend (Int, T) -> Boolean
) {
    var index = 0
    for (item in source) {
        // The index advances for every received item, including ones that are dropped, so it
        // matches the item's position in the source.
        val condition = transform(index++, item)
        if (condition) {
            send(item)
        }
    }
}

suspend fun <T, R> ProducerScope<R>.sendTransformed(
    source: ReceiveChannel<T>,
    transform: suspend (Int, T) -> R
) {
    var index = 0
    for (item in source) {
        val result = transform(index++, item)
        send(result)
    }
}

suspend fun ContentCardBookmarkViewModel.toggleBookmark(
    profileId: String?,
    requestFilmId: String,
    bookmarkData: BookmarkData,
    filmTypeKey: String
) {
    // Without an id the bookmark is added, otherwise it is deleted
    val isAdding = profileId == null
    val result = if (profileId == null) {
        bookmarkManager.addBookmark(requestFilmId)
    } else {
        bookmarkManager.deleteBookmark(requestFilmId, profileId)
    }
    
    // The result is reported only when there is no job or the job was not cancelled; in both cases
    // bookmarkJob is cleared afterwards.
    val currentJob = bookmarkJob
    if (currentJob == null || !currentJob.isCancelled) {
        trackAndHandleResult(
            result,
            requestFilmId,
            bookmarkData.filmType,
            bookmarkData.abVariant,
            isAdding,
            filmTypeKey
        )
    }
    bookmarkJob = null
}
