package gpm.tnt_premier.features.video.businesslayer.providers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * Server requests of the content card: the film with the first page of each video category, and
 * further pages of one category.
 */
class VideoProvider {

    val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val profileApi: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    suspend fun umaApiParams(): Map<String, String> = accountManager.currentUmaApiParams()

    /**
     * One page of the profile's views history; a null page asks for the first one.
     */
    suspend fun getViewHistory(page: Int?): Root<VideoViewHistory>? =
        api.getViewsHistory(null, null, page, null, umaApiParams()).result

    /**
     * The watch position in seconds of episode [activeVideoId] of the [slug]'s season (the first
     * entry when no episode is given), from the views history, and whether the video is free: the
     * history has no such flag, so that is always false; (0, false) when the history holds none.
     */
    suspend fun getVideoProgress(slug: String?, seasonNumber: Int?, activeVideoId: Int?, episodeType: String?): Pair<Int, Boolean> {
        val history = api.getViewsHistory(slug, seasonNumber, null, episodeType, umaApiParams()).result?.results
        val item = history?.firstOrNull { activeVideoId == null || it.video?.episode == activeVideoId }
            ?: return Pair(0, false)
        return Pair(item.position, false)
    }

    /**
     * The film of [contentId] with the season that holds [filmVideoId], for the player.
     */
    suspend fun getPlayerMetainfo(contentId: String, filmVideoId: String): Result<FilmEntity> = runCatching {
        val season = api.getVideoToFilm(filmVideoId, umaApiParams()).result?.season
        checkNotNull(loadFilmEntity(contentId, null, season)) { "No film entity for $contentId" }
    }

    /**
     * The film of the video [filmVideoId] with the video itself, for the player.
     */
    suspend fun getPlayerMetaInfo(filmVideoId: String): Result<Pair<Film, FilmVideo>> = runCatching {
        val videoToFilm = checkNotNull(api.getVideoToFilm(filmVideoId, umaApiParams()).result) {
            "No film for video $filmVideoId"
        }
        val filmId = checkNotNull(videoToFilm.tv?.id) { "No film for video $filmVideoId" }
        findPlayerVideo(filmVideoId, filmId, null, videoToFilm.season)
    }

    /**
     * As [getPlayerMetaInfo], for a TV show whose slug and season are known.
     */
    suspend fun getPlayerTvShowMetaInfo(filmVideoId: String, slug: String?, season: Int?): Result<Pair<Film, FilmVideo>> =
        runCatching {
            findPlayerVideo(filmVideoId, checkNotNull(slug) { "No slug for video $filmVideoId" }, true, season)
        }

    /**
     * Looks for the video in the first pages of the film's categories, then in the further pages
     * of its episodes.
     */
    private suspend fun findPlayerVideo(filmVideoId: String, slug: String, isTvShow: Boolean?, season: Int?): Pair<Film, FilmVideo> {
        val entity = checkNotNull(loadFilmEntity(slug, isTvShow, season)) { "No film entity for $slug" }
        entity.findFilmVideo(filmVideoId)?.let { return entity.film to it }
        val pages = entity.videos?.pages ?: 1
        for (page in 2..pages) {
            val videos = loadMetaInfoVideos(
                FilmVideo.Type.EPISODE.code, slug, season, isTvShow, page, VideoPagerProvider.SERIES_VIDEO_PAGE_SIZE,
            )
            videos?.result?.firstOrNull { it.id == filmVideoId }?.let { return entity.film to it }
        }
        error("No video $filmVideoId in $slug")
    }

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
