/*
 * Builds the analytics event for a video detail action from one VideoData and the action
 * performed.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import javax.inject.Inject

class VideoDetailMetricaMapper @Inject constructor() {

    /**
     * Missing ids and titles become empty strings, and season and episode pass through safe().
     * Only the exact lowercase type names movie, show and series give a known film type; a null
     * type or any other spelling, such as Movie, becomes UNKNOWN.
     */
    fun mapMetricaEvent(videoData: VideoData, action: MetricaEvent.VideoDetail.Action) =
        MetricaEvent.VideoDetail(
            filmId = videoData.film.id.orEmpty(),
            filmTitle = videoData.film.name.orEmpty(),
            filmType = when (videoData.film.type?.name) {
                "movie" -> MetricaEvent.VideoDetail.FilmType.MOVIE
                "show" -> MetricaEvent.VideoDetail.FilmType.SHOW
                "series" -> MetricaEvent.VideoDetail.FilmType.SERIES
                else -> MetricaEvent.VideoDetail.FilmType.UNKNOWN
            },
            season = videoData.videoToFilm.season.safe(),
            episode = videoData.videoToFilm.episode.safe(),
            videoId = videoData.video.id.orEmpty(),
            action = action
        )
}
