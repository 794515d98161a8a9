package tv.valvoro.ads.listeners

import android.view.KeyEvent

/**
 * Callbacks for the ad overlay; each defaults to a no-op, so subclasses override only the events
 * they need. Size values are the ones carried by AdOverlayTrackingEvent.SizeChanged.
 */
open class AdOverlayTrackingListener {

    open fun onOverlayReady() = Unit
    open fun onSizeChanged(left: Double, top: Double, width: Double, height: Double) = Unit
    open fun onExpanded() = Unit
    open fun onPlay() = Unit
    open fun onTimeUpdate(durationSec: Int) = Unit
    open fun onBuffering(isBuffered: Boolean) = Unit
    open fun onKeyPressed(keyCode: Int, event: KeyEvent?) = Unit
}
