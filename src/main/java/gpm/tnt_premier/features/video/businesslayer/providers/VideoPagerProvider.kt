/*
 * Builds Paging 3 pagers for a title's video lists, one backed by MssVideoPagingSource and one by
 * SeriesVideoPagingSource. Both use a 20-item page size and prefetch distance without
 * placeholders. Each pagingSourceFactory lambda builds a fresh source from the captured arguments
 * whenever the Pager asks for one, such as after invalidation.
 */
package gpm.tnt_premier.features.video.businesslayer.providers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.businesslayer.sources.MssVideoPagingSource
import gpm.tnt_premier.features.video.businesslayer.sources.SeriesVideoPagingSource
import gpm.tnt_premier.objects.FilmVideo

internal class VideoPagerProvider {
    companion object {
        /**
         * Serves as page size and prefetch distance, and sets the first load size either as is or
         * doubled.
         */
        const val SERIES_VIDEO_PAGE_SIZE = 20
    }

    fun getMssPager(
        slugId: String,
        seasonNumber: Int?,
        videoType: FilmVideo.Type,
        filmEntity: FilmEntity?,
        takeInitialItemsFromFilmEntity: Boolean,
        isAuthorized: Boolean,
        forceLoadingFromFirstPage: Boolean,
    ): Pager<Int, VideoEntity> {
        // The first load asks for 40 items, twice the page size, and later loads ask for 20.
        // isTvShow is always passed as true, and only this pager hands forceLoadingFromFirstPage
        // through.
        return Pager(
            config = PagingConfig(
                pageSize = SERIES_VIDEO_PAGE_SIZE,
                prefetchDistance = SERIES_VIDEO_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = SERIES_VIDEO_PAGE_SIZE * 2,
            ),
            pagingSourceFactory = {
                MssVideoPagingSource(
                    slugId = slugId,
                    season = seasonNumber,
                    videoType = videoType,
                    filmEntity = filmEntity,
                    takeInitialItemsFromFilmEntity = takeInitialItemsFromFilmEntity,
                    isTvShow = true,
                    isAuthorized = isAuthorized,
                    forceLoadingFromFirstPage = forceLoadingFromFirstPage,
                )
            },
        )
    }

    fun getSeriesPager(
        slugId: String,
        seasonNumber: Int?,
        videoType: FilmVideo.Type,
        filmEntity: FilmEntity?,
        takeInitialItemsFromFilmEntity: Boolean,
        isAuthorized: Boolean,
    ): Pager<Int, VideoEntity> {
        // Unlike the MSS pager, the first load here is a single page of 20 items, and the source
        // gets no forceLoadingFromFirstPage flag.
        return Pager(
            config = PagingConfig(
                pageSize = SERIES_VIDEO_PAGE_SIZE,
                prefetchDistance = SERIES_VIDEO_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = SERIES_VIDEO_PAGE_SIZE,
            ),
            pagingSourceFactory = {
                SeriesVideoPagingSource(
                    slugId = slugId,
                    season = seasonNumber,
                    videoType = videoType,
                    filmEntity = filmEntity,
                    isTvShow = true,
                    takeInitialItemsFromFilmEntity = takeInitialItemsFromFilmEntity,
                    isAuthorized = isAuthorized
                )
            },
        )
    }
}
