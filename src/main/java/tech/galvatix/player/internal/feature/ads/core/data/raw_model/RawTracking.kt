/*
 * Holds one Tracking entry as an event name plus a url; as a data class, identical entries compare
 * equal.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates TrackingEvents, including [RawNonLinearAds] TrackingEvents
 */
internal data class RawTracking(
    val event: String?,
    val url: String?
) {
    /**
     * TrackingEvents is the enclosing element, and each Tracking child carries the event
     * attribute.
     */
    companion object {
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"
        const val TRACKING_EVENT_ATTR = "event"
    }
}
