/*
 * The callback contract that receives each VideoPlayer.State reported for Chromecast playback.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

interface OnChromeCastStateChangedListener {
    fun onStateChanged(state: VideoPlayer.State)
}
