/*
 * Pairs a video's duration with the current playback position, in milliseconds.
 */
package one.premier.features.player.statanalytics.handheld.events

data class PlaybackInfo(
    val videoDurationMs: Long,
    val progressPositionMs: Long
)
