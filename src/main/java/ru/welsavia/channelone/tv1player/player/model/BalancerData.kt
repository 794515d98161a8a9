/*
 * Holds country and geo strings, three stream playlists and three millisecond offsets, and reports
 * whether any stream link exists.
 */
package ru.welsavia.channelone.tv1player.player.model

data class BalancerData(
    val country: String?,
    val geo: String?,
    val liveHlsStreamPlaylist: List<Stream>,
    val liveMpdStreamPlaylist: List<Stream>,
    val liveMpdpStreamPlaylist: List<Stream>,
    val hlsTimeStampDeltaMs: Long,
    val dashTimeStampDeltaMs: Long,
    val timeZoneMs: Long
) {
    /**
     * True only when all three playlists are empty; the nullable country and geo are not checked,
     * so an instance with geo data but no streams still returns true.
     */
    fun hasNotStreamLink(): Boolean {
        return liveHlsStreamPlaylist.isEmpty() && liveMpdpStreamPlaylist.isEmpty() && liveMpdStreamPlaylist.isEmpty()
    }
}
