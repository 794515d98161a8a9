/*
 * Pairs a film with one of its videos, exposing the video details and film link, and carries
 * mutable playback position and full-screen flags.
 */
package gpm.tnt_premier.featureVideoDetail.main.models

import gpm.tnt_premier.domain.entity.video.VideoInfo
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm

data class VideoData(
    val film: Film,
    val videoInfo: VideoInfo
) {
    /**
     * Read once at construction, so these keep the objects that videoInfo held at that time.
     */
    val video: VideoDetails = videoInfo.videoDetails
    val videoToFilm: VideoToFilm = videoInfo.videoToFilm

    var timeMs: Long? = 0
    var fullScreen: Boolean? = false
}
