/*
 * Pages a film's videos for the Android Paging library. load fetches one page from the online
 * accessor and maps each non-null video to a VideoEntity carrying its watch history and freemium
 * tag. It derives neighbour keys from the response. getRefreshKey picks which page to reload
 * around the anchor position.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.base.injector.Injector

class VideosDataSource(
    val filmId: String,
    val filmType: String,
    var season: Int?,
    var videoTypes: List<FilmVideo.Type> = listOf(FilmVideo.Type.EPISODE),
    var viewHistory: Map<String, VideoViewHistory>?,
    var page: Int = 1,
    val pageSize: Int
) : PagingSource<Int, VideoEntity>() {

    protected val api by lazy { Injector.inject(null, IUmaOnlineAccessor::class.java) }
    val videoManager by lazy { Injector.inject(null, VideoManager::class.java) }

    /**
     * Null entries are dropped. A video with no history entry starts at position 0 and unwatched.
     */
    private suspend fun List<FilmVideo?>.mapToVideoEntities(): List<VideoEntity> = buildList {
        filterNotNull().forEach { video ->
            val position = viewHistory?.get(video.id)?.position ?: 0
            val watched = viewHistory?.get(video.id)?.watched ?: false
            add(VideoEntity(video, videoManager.findFreemiumTag(video), position, watched))
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoEntity> {
        return try {
            // The first load has no key, so it falls back to page. Later loads use the keys built
            // below.
            val pageNumber = params.key ?: page
            val response = api.getMetainfoVideo(
                filmId,
                season,
                videoTypes.joinToString(separator = ",", transform = FilmVideo.Type::value),
                page = pageNumber,
                pageSize = pageSize
            ).result
            val entity = response?.results.orEmpty().mapToVideoEntities()
            LoadResult.Page(
                data = entity,
                prevKey = if (response?.previous != null) pageNumber - 1 else null,
                nextKey = if (response?.hasNext == true) pageNumber + 1 else null
            )
        } catch (t: Throwable) {
            LoadResult.Error(t)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VideoEntity>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // For an anchor page with prevKey 2, this returns 3, the page's own number.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }
}
