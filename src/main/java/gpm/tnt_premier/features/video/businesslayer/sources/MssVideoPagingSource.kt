/*
 * Loads one page of videos per Paging request by passing the page key and load size to inherited
 * helpers, and turns any thrown error into a load error. When forceLoadingFromFirstPage is set,
 * the initial request, which has no key, asks for page 1 instead of null.
 */
package gpm.tnt_premier.features.video.businesslayer.sources

import androidx.paging.PagingSource
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo

internal class MssVideoPagingSource(
    slugId: String,
    season: Int?,
    videoType: FilmVideo.Type,
    filmEntity: FilmEntity?,
    takeInitialItemsFromFilmEntity: Boolean,
    isAuthorized: Boolean,
    isTvShow: Boolean?,
    private val forceLoadingFromFirstPage: Boolean,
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
        // For example, with the flag set a null key becomes 1, while key 3 stays 3 either way.
        val nextPage = if (params.key == null && forceLoadingFromFirstPage) {
            1
        } else {
            params.key
        }
        val limit = params.loadSize

        buildLoadResult(
            nextPage,
            getVideoResultItems(
                page = nextPage,
                limit = limit,
            ),
        )
    } catch (error: Throwable) {
        PagingSource.LoadResult.Error(error)
    }
}
