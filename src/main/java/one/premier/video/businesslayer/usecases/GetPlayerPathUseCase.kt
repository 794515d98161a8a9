/*
 * Builds a relative player path for a video, using the slug before the content id and falling back
 * to the nested film video for the season and episode. The film video's type code picks the path
 * shape, and unknown types give null.
 */
package one.premier.video.businesslayer.usecases

import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoData

class GetPlayerPathUseCase {
    fun execute(videoData: VideoData?): String? {
        val contentId = videoData?.slug ?: videoData?.contentId
        val seasonNumber = videoData?.season ?: videoData?.filmVideo?.season
        val episodeNumber = videoData?.episode ?: videoData?.filmVideo?.episode
        val isSeries = videoData?.filmType in listOf("series", "show")

        // For series or shows, a missing season or episode returns null before the type is
        // checked.
        if ((episodeNumber == null || seasonNumber == null) && isSeries) {
            return null
        }

        return when (videoData?.filmVideo?.typeInfo) {
            FilmVideo.Type.EPISODE.code, FilmVideo.Type.TEASER.code -> {
                if (isSeries) {
                    "$contentId/season/$seasonNumber/episode/$episodeNumber"
                } else {
                    contentId
                }
            }

            FilmVideo.Type.EXCLUSIVE.code -> {
                "$contentId/bonus/season/$seasonNumber/video/$episodeNumber"
            }

            // For series, a null or 0 fragment falls back to trailer 1, e.g.
            // "abc/trailers/season/2/trailer/1".
            FilmVideo.Type.TRAILER.code -> {
                if (isSeries) {
                    "$contentId/trailers/season/$seasonNumber/trailer/${
                        videoData?.filmVideo?.fragment?.takeIf { it != 0 } ?: 1
                    }"
                } else {
                    "$contentId/trailer"
                }
            }

            else -> null
        }
    }
}
