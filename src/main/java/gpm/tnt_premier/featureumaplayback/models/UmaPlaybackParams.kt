/*
 * Serializable playback arguments; the presenter overwrites timeMs with the player's time.
 */
package gpm.tnt_premier.featureUmaPlayback.models

import java.io.Serializable

data class UmaPlaybackParams(
    val videoId: String,
    var timeMs: Long?,
    var fullScreen: Boolean = false,
) : Serializable
