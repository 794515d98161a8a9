/*
 * Loads pages of series videos by passing the Paging key and load size to inherited helpers, and
 * turns any thrown error into a load error. On the initial load, where the key is null, the
 * fetched items first go through ensureFocusVideo, so the page has a video marked as focus before
 * the result is built.
 */
package gpm.tnt_premier.features.video.businesslayer.sources

import androidx.paging.PagingSource
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoResultItems

internal class SeriesVideoPagingSource(
    slugId: String,
    season: Int?,
    videoType: FilmVideo.Type,
    filmEntity: FilmEntity?,
    takeInitialItemsFromFilmEntity: Boolean,
    isAuthorized: Boolean,
    isTvShow: Boolean?,
) : BaseVideoPagingSource(
    slugId = slugId,
    season = season,
    videoType = videoType,
    filmEntity = filmEntity,
    takeInitialItemsFromFilmEntity = takeInitialItemsFromFilmEntity,
    isAuthorized = isAuthorized,
    isTvShow = isTvShow,
) {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, VideoEntity> = try {
        // Unlike MssVideoPagingSource, this class passes a null key through unchanged, and that
        // null key is also what identifies the first page below.
        val nextPage = params.key
        val limit = params.loadSize

        buildLoadResult(
            nextPage,
            getVideoResultItems(
                page = nextPage,
                limit = limit,
            )
                .let {
                    // Убеждаемся, что в первой странице одно видео - фокусное (это нужно для обозначения "главного" видео)
                    if (nextPage == null) {
                        it.ensureFocusVideo()
                    } else {
                        it
                    }
                },
        )
    } catch (error: Throwable) {
        PagingSource.LoadResult.Error(error)
    }

    companion object Companion {
        /**
         * Returns the items unchanged when they or their result are null, when the list is empty,
         * or when any video already has focusVideo true. Otherwise it returns a copy with only
         * index 0 flagged: three unflagged videos give true, then the other two as before.
         */
        private fun VideoResultItems?.ensureFocusVideo(): VideoResultItems? {
            val result = this?.result ?: return this
            if (result.isEmpty() || result.any { it.focusVideo == true }) return this

            return copy(
                result = result.mapIndexed { index, video ->
                    when (index) {
                        0 -> video.copy(focusVideo = true)
                        else -> video
                    }
                },
            )
        }
    }
}
