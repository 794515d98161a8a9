package gpm.tnt_premier.features.video.businesslayer.providers

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * Server requests of the content card: the film with the first page of each video category, and
 * further pages of one category.
 */
class VideoProvider {

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val profileApi: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()

    /**
     * Each category comes with its first page of [VideoPagerProvider.SERIES_VIDEO_PAGE_SIZE]
     * items, so the pagers go on from page 2. Null when the response holds no film.
     */
    suspend fun loadFilmEntity(slug: String, isTvShow: Boolean?, season: Int? = null): FilmEntity? {
        val pageSize = VideoPagerProvider.SERIES_VIDEO_PAGE_SIZE
        val combined = profileApi.getMetaInfo(
            slugId = slug,
            season = season,
            limitEpisodes = pageSize,
            limitTrailers = pageSize,
            limitBonuses = pageSize,
            isTvShow = isTvShow,
        ).result?.result ?: return null
        val entity = FilmEntity(
            film = combined.mapToFilm(),
            videos = combined.videoEpisodes,
            trailers = combined.videoTrailers,
            exclusives = combined.videoBonuses,
            personsResultItem = combined.personsResultItem,
            seasons = combined.seasons,
            isTvShow = isTvShow == true,
        )
        // the last viewed video is kept only when it can have progress
        return entity.copy(lastViewedVideo = entity.findLastViewedFilmVideo()?.takeIf { it.typeInfo.canHaveProgress() })
    }

    /**
     * One page of the videos of [videoType] (a [FilmVideo.Type] code); teasers are listed with
     * the episodes. Null for a type without its own category.
     */
    suspend fun loadMetaInfoVideos(
        videoType: String?,
        slugId: String,
        season: Int?,
        isTvShow: Boolean?,
        page: Int?,
        limit: Int?,
    ): VideoResultItems? {
        val path = when (FilmVideo.Type.fromCode(videoType)) {
            FilmVideo.Type.EPISODE, FilmVideo.Type.TEASER -> "episodes"
            FilmVideo.Type.TRAILER -> "trailers"
            FilmVideo.Type.EXCLUSIVE -> "bonuses"
            else -> return null
        }
        val response = api.getMetaInfoVideos(path, slugId, season, isTvShow, page, limit)
        return when (path) {
            "episodes" -> response.videoEpisodes
            "trailers" -> response.videoTrailers
            else -> response.videoBonuses
        }
    }
}
