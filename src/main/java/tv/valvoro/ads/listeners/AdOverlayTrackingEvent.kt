/*
 * Closed set of overlay tracking events; data subtypes carry payloads, object subtypes are
 * singletons.
 */
package tv.valvoro.ads.listeners

sealed class AdOverlayTrackingEvent {

    /**
     * Position and size as four Doubles, compared by value.
     */
    data class SizeChanged(val left: Double, val top: Double, val width: Double, val height: Double) :
        AdOverlayTrackingEvent()

    object Expanded : AdOverlayTrackingEvent()

    object Play : AdOverlayTrackingEvent()

    data class TimeUpdate(val durationSec: Int) : AdOverlayTrackingEvent()

    data class Buffering(val isBuffered: Boolean) : AdOverlayTrackingEvent()
}
