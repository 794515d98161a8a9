/*
 * Locates a track by group and track index, where -1 in either index means not found.
 */
package ru.welsavia.channelone.tv1player.entities

class TrackIndex(var groupIndex: Int, var trackIndex: Int, var bitrate: Long) {
    /**
     * Divides by 1024 and rounds up, so 1500 gives 2.
     */
    val bitrateKbs: Int
        get() = Math.ceil(bitrate / 1024.0).toInt()
    val isGroupFound: Boolean
        get() = groupIndex != -1
    val isTrackFound: Boolean
        get() = trackIndex != -1

    companion object
}
