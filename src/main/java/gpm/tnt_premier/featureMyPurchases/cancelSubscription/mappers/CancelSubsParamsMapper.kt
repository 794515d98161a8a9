/*
 * Builds the Uma playback parameters for a video from its VideoInfo. It copies the id, title and
 * thumbnail and the caller's screen and age-check flags, and derives policy validation, video type
 * and age restriction.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.mappers

import gpm.tnt_premier.domain.entity.video.VideoInfo
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.FilmVideo
import javax.inject.Inject

class CancelSubsParamsMapper @Inject constructor() {

    fun mapPrepareParamsForVideo(
        videoId: String,
        videoInfo: VideoInfo,
        isNeedReplaceScreen: Boolean,
        isNeedCheckAgeRestriction: Boolean
    ): PlaybackPrepareParams {
        // Policy validation is requested only when allowDownload is exactly true, so null counts
        // as false.
        return PlaybackPrepareParams.Uma(
            videoId = videoId,
            isNeedPolicyValidation = videoInfo.videoToFilm.allowDownload == true,
            isNeedReplaceCurrentScreen = isNeedReplaceScreen,
            isNeedCheckAgeRestriction = isNeedCheckAgeRestriction,
            videoTitle = videoInfo.videoDetails.title.orEmpty(),
            videoThumbnailUrl = videoInfo.videoDetails.thumbnailUrl,
            videoType = when (videoInfo.videoToFilm.type) {
                FilmVideo.Type.EPISODE, FilmVideo.Type.ANNOUNCE -> {
                    // Episodes and announces become an Episode only with a positive season, e.g.
                    // season 3 gives Episode while 0 or null falls back to Movie.
                    videoInfo.videoToFilm.season?.toInt()?.takeIf { it > 0 }?.let { _ ->
                        PlaybackVideoType.Episode(
                            tvName = videoInfo.videoToFilm.tv?.name.orEmpty(),
                            contentIdTv = videoInfo.videoToFilm.tv?.id.orEmpty(),
                            season = videoInfo.videoToFilm.season,
                            episodeNumber = videoInfo.videoToFilm.episode
                        )
                    } ?: PlaybackVideoType.Movie
                }

                FilmVideo.Type.TRAILER -> PlaybackVideoType.Trailer
                FilmVideo.Type.EXCLUSIVE -> PlaybackVideoType.Exclusive
                else -> PlaybackVideoType.Unknown
            },
            ageRestriction = videoInfo.videoDetails.isAdult
                .takeIf { it == true }
                ?.let { ADULT_AGE_RESTRICTION }
        )
    }

    companion object {
        /**
         * The age restriction is set to this value only when isAdult is true; otherwise it is
         * null.
         */
        const val ADULT_AGE_RESTRICTION = 18
    }
}
