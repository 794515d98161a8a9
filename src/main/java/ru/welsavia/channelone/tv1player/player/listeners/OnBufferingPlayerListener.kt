package ru.welsavia.channelone.tv1player.player.listeners

/**
 * Tells the host app when the main content starts and stops buffering.
 */
interface OnBufferingPlayerListener {
    fun bufferingStart()
    fun bufferingEnd()
}
