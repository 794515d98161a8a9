/*
 * A no-op OnChromeCastStateChangedListener, for places where a listener is required but Chromecast
 * states need no handling.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class ModernValvoroTVPlayerChromeCastStateChangedListener : OnChromeCastStateChangedListener {
    override fun onStateChanged(state: VideoPlayer.State) {
        // Chromecast state changes are ignored.
    }
}
