/*
 * Holds the content-level and current-video descriptors of one playback, each defaulting to an
 * empty instance. It derives type checks and the VideoData request for a player path from them.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable

import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.createMinimalPromoParams

import one.premier.features.player.data.content.MediaType

@Stable
data class PlaybackModel(
    val contentInfo: ContentInfo = ContentInfo(),
    val currentVideoInfo: VideoInfo = VideoInfo()
) {
    val contentType: String?
        get() = contentInfo.filmType?.name

    val relationType: String?
        get() = currentVideoInfo.typeInfo

    /**
     * A null typeInfo also counts as not a trailer, since only an exact match with the trailer
     * code returns false.
     */
    fun isNotTrailer(): Boolean = currentVideoInfo.typeInfo != FilmVideo.Type.TRAILER.code

    fun isLive() = contentInfo.mediaType == MediaType.CHANNELS

    fun toGetPlayerPathVideoData(): VideoData {
        // Progress is fixed at zero. The video id and type are repeated in the nested FilmVideo
        // and promo parameters, so all parts of the request name the same video.
        return VideoData(
            filmVideoId = currentVideoInfo.videoId,
            viewProgressMs = 0L,
            contentId = contentInfo.contentId,
            slug = contentInfo.slug,
            season = currentVideoInfo.seasonNumber,
            episode = currentVideoInfo.episodeNumber,
            filmType = contentInfo.filmType?.name,
            typeInfo = currentVideoInfo.typeInfo,
            filmVideo = FilmVideo(
                id = currentVideoInfo.videoId,
                typeInfo = currentVideoInfo.typeInfo
            ),
            promoVideoOnboardingParams = createMinimalPromoParams(
                videoId = currentVideoInfo.videoId,
                contentSlug = contentInfo.slug,
                contentId = contentInfo.contentId
            )
        )
    }
}
