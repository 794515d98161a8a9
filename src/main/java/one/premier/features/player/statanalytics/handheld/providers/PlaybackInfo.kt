/*
 * Immutable snapshot of playback state: watch time, duration, position, live and watched flags,
 * and viewer count.
 */
package one.premier.features.player.statanalytics.handheld.providers

data class PlaybackInfo(
    val watchTime: Long,
    val contentDuration: Long,
    val currentPosition: Long,
    val isLive: Boolean,
    val viewer: Long,
    val isWatched: Boolean,
)
