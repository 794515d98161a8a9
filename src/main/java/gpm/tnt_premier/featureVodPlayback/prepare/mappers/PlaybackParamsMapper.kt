/*
 * Turns a video's loaded details into the parameters for preparing its playback, always as the Uma
 * variant. A missing title, show name or show id becomes an empty string, and a missing download
 * flag becomes false. The thumbnail and the episode number pass through unchanged.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.mappers

import gpm.tnt_premier.domain.entity.video.VideoInfo
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.FilmVideo

import javax.inject.Inject

class PlaybackParamsMapper @Inject constructor() {
    companion object {
        private const val ADULT_AGE_RESTRICTION = 18
    }

    fun mapPrepareParamsForVideo(
        videoId: String,
        videoInfo: VideoInfo,
        isNeedReplaceScreen: Boolean,
        isNeedCheckAgeRestriction: Boolean
    ): PlaybackPrepareParams {
        val title = videoInfo.videoDetails.title.orEmpty()
        val posterUrl = videoInfo.videoDetails.thumbnailUrl
        // Exclusive and trailer types map directly; any type other than the four listed becomes
        // Unknown.
        val videoType = with(videoInfo.videoToFilm) {
            when(type) {
                FilmVideo.Type.EXCLUSIVE -> PlaybackVideoType.Exclusive
                FilmVideo.Type.TRAILER -> PlaybackVideoType.Trailer
                FilmVideo.Type.ANNOUNCE, FilmVideo.Type.EPISODE -> {
                    // Only a positive season makes an Episode: season 2 gives Episode with season
                    // 2, while season 0, a negative season or null falls back to Movie.
                    if (season != null && season!! > 0) {
                        PlaybackVideoType.Episode(
                            tvShowName = tv?.name.orEmpty(),
                            tvShowId = tv?.id.orEmpty(),
                            season = season,
                            episode = episode
                        )
                    } else PlaybackVideoType.Movie
                }
                else -> PlaybackVideoType.Unknown
            }
        }

        // Only an explicit true marks the video as adult and yields 18; false or null yields no
        // restriction value.
        val ageRestrictionType = if (videoInfo.videoDetails.isAdult == true) {
            ADULT_AGE_RESTRICTION
        } else null

        val isAllowDownload = videoInfo.videoToFilm.allowDownload == true

        return PlaybackPrepareParams.Uma(
            videoId = videoId,
            isAllowDownload = isAllowDownload,
            isNeedReplaceScreen = isNeedReplaceScreen,
            isNeedCheckAgeRestriction = isNeedCheckAgeRestriction,
            title = title,
            thumbnailUrl = posterUrl,
            type = videoType,
            ageRestrictionType = ageRestrictionType
        )
    }

}
