/*
 * Playback flags passed with the picture-in-picture side effects.
 */
package one.premier.features.player.actions

data class PipParams(
    val isPlaying: Boolean,
    val isAdvertPlaying: Boolean,
    val isPromoPlaying: Boolean,
)
