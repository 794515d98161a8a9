/*
 * Forwards overlay events for one ad type to the manager's callbacks. Time updates, buffering
 * state and key presses pass through unchanged, the play click is only logged, and size-change and
 * expand events are ignored.
 */
package ru.welsavia.channelone.tv1player.ad

import android.view.KeyEvent
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.listeners.AdOverlayTrackingListener

internal class PlayerAdManagerImplOverlayTrackingListener(
    private val playerAdManager: PlayerAdManagerImpl,
    private val adType: AdType
) : AdOverlayTrackingListener() {

    override fun onPlay() {
        Loggi.d("PlayerAdManager", "Click on play $adType advert")
    }

    override fun onSizeChanged(left: Double, top: Double, width: Double, height: Double) {}

    override fun onTimeUpdate(durationSec: Int) {
        playerAdManager.callbacks.onAdOverlayTimeUpdate(durationSec)
    }

    override fun onBuffering(isBuffered: Boolean) {
        playerAdManager.callbacks.onAdOverlayBuffering(isBuffered)
    }

    override fun onExpanded() {}

    /**
     * The key event may be null and is passed on as is.
     */
    override fun onKeyPressed(keyCode: Int, event: KeyEvent?) {
        playerAdManager.callbacks.onKeyPressed(keyCode, event)
    }
}
