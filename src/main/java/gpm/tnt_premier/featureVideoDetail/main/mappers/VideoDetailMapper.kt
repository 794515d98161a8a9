/*
 * Turns a VideoData into the VideoDetailModel shown on the video detail screen, and rewrites an
 * existing VideoData in place for the next episode. The display mapping only reads its input. The
 * next-episode mapping changes the film, video and videoToFilm objects that the passed VideoData
 * refers to, so every other holder of those objects sees the new values.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers

import one.premier.features.handheld.domain.entity.nullIfBlank
import gpm.tnt_premier.featureBase.mappers.FilmCommonMapper
import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailModel
import gpm.tnt_premier.objects.video.Result
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class VideoDetailMapper @Inject constructor(
    private val res: ResourceManager,
    private val filmCommonMapper: FilmCommonMapper
) {

    /**
     * Subtitle parts that nullIfBlank turns into null are dropped before joining. For example,
     * years and genres with no countries give two parts and one delimiter, and three dropped parts
     * give an empty string.
     */
    fun map(data: VideoData) = VideoDetailModel(
        videoTitle = data.video.title.orEmpty(),
        filmTitle = data.film.name.orEmpty(),
        rating = filmCommonMapper.mapRating(data.film),
        subtitle = listOf(
            filmCommonMapper.mapYears(data.film),
            filmCommonMapper.mapCountries(data.film),
            filmCommonMapper.mapGenres(data.film)
        ).mapNotNull { it.nullIfBlank() }.joinToString(separator = res.getString(R.string.video_details_subtitle_delimiter)),
        description = data.video.description.orEmpty()
    )

    /**
     * Returns null when videoData is null. Otherwise it returns that same instance after setting
     * its film and video ids and copying title, description, season and episode from video. All
     * four become null when video is null.
     */
    fun mapNextEpisode(filmId: String, videoId: String, video: Result?, videoData: VideoData?) =
        videoData?.apply {
            film.id = filmId
            this.video.id = videoId
            videoToFilm.episode = video?.episode
            this.video.title = video?.title
            this.video.description = video?.description
            videoToFilm.season = video?.season
            videoToFilm.episode = video?.episode
        }
}
