/*
 * Bundles a film video with an optional free label, a position in seconds and a watched flag.
 */
package gpm.tnt_premier.features.video.businesslayer.objects

import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoLabel

data class VideoEntity(
    val filmVideo: FilmVideo,
    val freeLabel: VideoLabel?,
    val positionSeconds: Int,
    val watched: Boolean,
)
