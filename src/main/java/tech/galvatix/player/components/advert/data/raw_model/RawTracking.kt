/*
 * Nullable event name and URL; as a data class, equal pairs compare equal. Constants name the
 * tracking elements.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal data class RawTracking(
  val event: String?,
  val url: String?,
  ) {
  companion object {
    const val TRACKING_EVENTS_TAG = "TrackingEvents"
    const val TRACKING_TAG = "Tracking"
    const val TRACKING_EVENT_ATTR = "event"
  }
}
