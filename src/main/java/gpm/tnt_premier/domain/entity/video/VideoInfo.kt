/*
 * Data class bundling a VideoToFilm and a VideoDetails, both non-null.
 */
package gpm.tnt_premier.domain.entity.video

import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm

data class VideoInfo(
    val videoToFilm: VideoToFilm,
    val videoDetails: VideoDetails,
)
