/*
 * Contract for storing and clearing catch-up positions, kept separately for DVR and VOD.
 */
package ru.welsavia.channelone.tv1player.player

interface CatchUpPositionManager {
    val dvrPositionMs: Long?
    val vodPositionMs: Long?
    fun setDvrPositionMs(timestampMs: Long)
    fun setVodPositionMs(positionMs: Long)
    fun clear()
}
