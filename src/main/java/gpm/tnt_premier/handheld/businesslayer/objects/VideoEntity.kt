/*
 * Pairs a film video with its optional freemium tag, position and watched flag.
 */
package gpm.tnt_premier.handheld.businesslayer.objects

import gpm.tnt_premier.objects.FilmVideo

data class VideoEntity(
    val filmVideo: FilmVideo,
    val freemiumTag: FilmVideo.Tag?,
    val position: Int,
    val watched: Boolean
)
