/*
 * Holds a video identifier and path, both nullable, mutable and unset by default.
 */
package gpm.tnt_premier.domain.entity.playback

data class Movie(
    var videoId: String? = null,
    var videoPath: String? = null
)
