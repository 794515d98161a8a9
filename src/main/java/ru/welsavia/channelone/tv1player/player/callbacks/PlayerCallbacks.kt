/*
 * Registers listeners for DRM state changes and buffering events.
 */
package ru.welsavia.channelone.tv1player.player.callbacks

interface PlayerCallbacks {
    fun setDrmChangeListener(drmCallBack: DrmCallBack)
    fun setBufferingListener(bufferingCallback: BufferingCallback)
}
