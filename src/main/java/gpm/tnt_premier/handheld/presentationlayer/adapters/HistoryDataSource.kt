/*
 * Feeds viewing history to the Paging library one server page at a time, moving only forward; any
 * failure while loading becomes an error result instead of an exception.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import gpm.tnt_premier.objects.history.VideoViewHistory
import toothpick.Scope
import toothpick.Toothpick

@StabilityInferred(parameters = 0)
class HistoryDataSource : PagingSource<Int, VideoViewHistory>() {

    /**
     * Lets consecutive loads return the same key without Paging throwing.
     */
    override var keyReuseSupported = true
    protected val diScope: Scope = Toothpick.openScope("app scope")
    /**
     * Resolved on first use, so the scope lookup waits until the first load.
     */
    protected val videoProvider: VideoProvider by lazy {
        diScope.getInstance(VideoProvider::class.java)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoViewHistory> {
        return try {
            val feed = videoProvider.getViewHistory(params.key)
            // A null feed or null results give an empty page; page 2 with more to come yields key
            // 3, and a missing page number yields key 1.
            LoadResult.Page(
                data = feed?.results?.filterNotNull() ?: emptyList(), prevKey = null,
                nextKey = if (feed?.getHasNext() == true) (feed.pagination?.page ?: 0) + 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VideoViewHistory>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey
        }
    }
}
