/*
 * Buffering notifications: a changed flag, plus separate start and end events.
 */
package ru.welsavia.channelone.tv1player.player.callbacks

interface BufferingCallback {
    fun onBufferingChanged(bufferingChanged: Boolean)
    fun onBufferingStart()
    fun onBufferingEnd()
}
