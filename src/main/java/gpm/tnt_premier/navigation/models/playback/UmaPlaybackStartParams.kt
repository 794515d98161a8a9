/*
 * Lighter start request keyed only by umaVideoId; the other fields are mutable and may stay null.
 */
package gpm.tnt_premier.navigation.models.playback

import java.io.Serializable

class UmaPlaybackStartParams(
    val umaVideoId: String,
    var timeMs: Long?,
    var fullscreen: Boolean? = null,
    var videoType: String? = null,
) : Serializable
