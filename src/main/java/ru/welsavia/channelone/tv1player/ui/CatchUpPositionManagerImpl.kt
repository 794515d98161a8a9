/*
 * Holds the last VOD position and DVR timestamp in milliseconds; each setter overwrites its own
 * value only, and outside code can read both but not assign them directly.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager

class CatchUpPositionManagerImpl : CatchUpPositionManager {
    override var vodPositionMs: Long? = null
        private set
    override var dvrPositionMs: Long? = null
        private set

    override fun setVodPositionMs(positionMs: Long) {
        vodPositionMs = positionMs
    }

    override fun setDvrPositionMs(timestampMs: Long) {
        dvrPositionMs = timestampMs
    }

    /**
     * Null means nothing is stored, so both positions read as absent until set again.
     */
    override fun clear() {
        vodPositionMs = null
        dvrPositionMs = null
    }
}
