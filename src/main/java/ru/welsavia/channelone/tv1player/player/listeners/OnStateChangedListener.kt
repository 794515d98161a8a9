/*
 * Single-method callback that reports a VideoPlayer.State together with its
 * VideoPlayer.ContentType, so implementers can be passed as lambdas.
 */
package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

fun interface OnStateChangedListener {
    fun onStateChanged(state: VideoPlayer.State, contentType: VideoPlayer.ContentType)
}
