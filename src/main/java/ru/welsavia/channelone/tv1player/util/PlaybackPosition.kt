/*
 * Serializable pair of a window index and a millisecond position, where -1 marks an empty
 * position.
 */
package ru.welsavia.channelone.tv1player.util

import java.io.Serializable

/**
 * Representation of a position in playback.
 */
class PlaybackPosition(val windowIndex: Int, val positionMs: Long) : Serializable {

    /**
     * Either field alone at -1 makes the position empty, so (2, -1) counts as empty.
     */
    fun isEmpty(): Boolean {
        return positionMs == -1L || windowIndex == -1
    }

    override fun toString(): String {
        return "PlaybackPosition{" +
                "windowIndex=$windowIndex" +
                ", positionMs=$positionMs" +
                '}'
    }

    companion object {

        fun getEmptyPlaybackPosition(): PlaybackPosition {
            return PlaybackPosition(-1, -1)
        }
    }
}
