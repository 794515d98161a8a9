package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager

/**
 * Keeps the last VOD and DVR positions in memory only; null means nothing saved since creation or
 * clear().
 */
class CatchUpPositionManagerImpl : CatchUpPositionManager {
    private var vodPositionMs: Long? = null
    private var dvrPositionMs: Long? = null

    override fun getVodPositionMs(): Long? = vodPositionMs

    override fun setVodPositionMs(positionMs: Long) {
        vodPositionMs = positionMs
    }

    override fun getDvrPositionMs(): Long? = dvrPositionMs

    override fun setDvrPositionMs(timestampMs: Long) {
        dvrPositionMs = timestampMs
    }

    override fun clear() {
        vodPositionMs = null
        dvrPositionMs = null
    }
}
