/*
 * Holds the paging logic shared by video list sources: choosing where a page's data comes from,
 * fetching it from the online API by video type, and turning the response into a LoadResult.Page.
 * load is not overridden here, so a subclass supplies it and can chain getVideoResultItems into
 * buildLoadResult. Page keys start at 1 and step by one.
 */
package gpm.tnt_premier.features.video.businesslayer.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoMetaInfoResponse
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

abstract class BaseVideoPagingSource(
    protected val slugId: String,
    protected val season: Int?,
    protected val videoType: FilmVideo.Type,
    val filmEntity: FilmEntity?,
    val takeInitialItemsFromFilmEntity: Boolean,
    protected val isAuthorized: Boolean,
    protected val isTvShow: Boolean?
) : PagingSource<Int, VideoEntity>() {

    protected companion object {
        const val FIRST_PAGE_KEY = 1
        /**
         * A video's free label is found by matching label names against this exact string.
         */
        const val FREE_LABEL_NAME = "Бесплатно"
    }

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    /**
     * Recovers the anchor page's own key from its neighbours: prevKey 2 gives 3, or, with no
     * prevKey, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoEntity>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    fun buildLoadResult(pageNumber: Int?, videoResultItems: VideoResultItems?): LoadResult.Page<Int, VideoEntity> {
        // An explicit key wins, then the page the response reports, then 1. A first load served
        // from the film entity therefore keeps that data's own page number.
        val currentPage = pageNumber
            ?: videoResultItems?.page
            ?: FIRST_PAGE_KEY

        val pages = videoResultItems?.pages

        // Null videos are dropped, and unauthorized users always get position 0. prevKey and
        // nextKey stay inside 1..pages, e.g. page 1 of 3 gives prevKey null and nextKey 2, while
        // unknown pages ends the list.
        return LoadResult.Page(
            data = videoResultItems?.result.orEmpty().filterNotNull().map { video ->
                val pricing = video.labels?.firstOrNull { it.name == FREE_LABEL_NAME }
                VideoEntity(
                    filmVideo = video,
                    freeLabel = pricing,
                    positionSeconds = if (isAuthorized) video.positionSec ?: 0 else 0,
                    watched = video.isWatched == true,
                )
            },
            prevKey = (currentPage - 1).takeIf { it >= FIRST_PAGE_KEY },
            nextKey = if (pages != null && currentPage + 1 <= pages) currentPage + 1 else null
        )
    }

    fun getInitialVideoResultItemsFromFilmEntity(): VideoResultItems? {
        return when (videoType) {
            FilmVideo.Type.EPISODE -> filmEntity?.episodesResultItems
            FilmVideo.Type.EXCLUSIVE -> filmEntity?.bonusesResultItems
            FilmVideo.Type.TRAILER -> filmEntity?.trailersResultItems
            else -> null
        }
    }

    suspend fun getVideoResultItems(page: Int?, limit: Int): VideoResultItems? {
        // Only a keyless load, the first one, may use the film entity's preloaded items. Every
        // keyed load, or a load with a missing entity or a false flag, goes to the API.
        return if (page == null && filmEntity != null && takeInitialItemsFromFilmEntity) {
            getInitialVideoResultItemsFromFilmEntity()
        } else {
            getVideoResultItemsByKey(page, limit)
        }
    }

    suspend fun getVideoResultItemsByKey(page: Int?, limit: Int): VideoResultItems? {
        // Loads the video meta info for the given video category name
        val loadVideos: suspend (String) -> VideoMetaInfoResponse = { type ->
            api.getMetaInfoVideos(
                path = type,
                slugId = slugId,
                season = season,
                isTvShow = isTvShow,
                page = page,
                limit = limit,
            )
        }
        // Teasers share the episodes endpoint, and announces return null without making a request.
        return when (videoType) {
            FilmVideo.Type.EPISODE, FilmVideo.Type.TEASER -> loadVideos("episodes").videoEpisodes
            FilmVideo.Type.TRAILER -> loadVideos("trailers").videoTrailers
            FilmVideo.Type.EXCLUSIVE -> loadVideos("bonuses").videoBonuses
            FilmVideo.Type.ANNOUNCE -> null
        }
    }
}
