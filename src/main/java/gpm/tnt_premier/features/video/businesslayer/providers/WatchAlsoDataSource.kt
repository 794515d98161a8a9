/*
 * Loads "watch also" card groups for Android Paging. The first page comes from a film-specific
 * request and each later page from the URL the server returns as next. Key wraps that URL. A
 * missing or empty next URL ends paging. VideoManager is resolved lazily on the first load.
 */
package gpm.tnt_premier.features.video.businesslayer.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.base.injector.Injector

class WatchAlsoDataSource(
    val filmId: String?,
    val isSensitiveContent: Boolean = false,
    private val genreId: String? = null,
    private val watchAlsoFeeds: GallerySectionInfo?
) : PagingSource<WatchAlsoDataSource.Key, ResultsItemCardgroup>() {

    data class Key(
        val nextUrl: String
    )

    private val videoManagerLazy = lazy {
        Injector.inject(null, VideoManager::class.java)
    }

    /**
     * Paging will accept the same next URL being loaded more than once, without raising an error.
     */
    override val keyReuseSupported = true

    protected val videoManager: VideoManager
        by videoManagerLazy

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, ResultsItemCardgroup> {
        return try {
            var key = params.key
            val response = if (key == null) {
                // Only the keyless first load needs filmId. If filmId is null, the !! throws and
                // the catch below turns it into an error result.
                videoManager.getWatchAlso(filmId!!, genreId, isSensitiveContent, watchAlsoFeeds)
            } else {
                videoManager.loadSectionsData(key.nextUrl)
            }

            // Both null and "" give a null key, which marks this page as the last one.
            key = response.next
                ?.takeIf { it.isNotEmpty() }
                ?.let(::Key)

            // prevKey is always null, so this source only appends pages and never prepends.
            LoadResult.Page(response.results.filterNotNull(), null, key)
        } catch (exception: Throwable) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Refresh restarts from the next URL of the page nearest the anchor. With no anchor it falls
     * back to the film-specific first request.
     */
    override fun getRefreshKey(state: PagingState<Key, ResultsItemCardgroup>): Key?
            = state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey  }
}
