/*
 * Identifies one playback by random id, content id and live flag.
 */
package tech.galvatix.player.internal.feature.statistics.playbackparam

internal data class PlaybackParam(
    val playbackId: Long,
    val contentId: String,
    val playbackLive: Boolean,
)
