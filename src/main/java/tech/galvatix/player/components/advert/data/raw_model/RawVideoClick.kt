/*
 * Groups one optional click-through item with nullable lists of click-tracking and custom-click
 * items; constants give the three element names.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawVideoClick(
  val clickThrough: RawVideoClickItem?,
  val clickTracking: List<RawVideoClickItem>?,
  val customClick: List<RawVideoClickItem>?,
) {
  companion object {
    const val CLICK_THROUGH_TAG = "ClickThrough"
    const val CLICK_TRACKING_TAG = "ClickTracking"
    const val CUSTOM_CLICK_TAG = "CustomClick"
  }
}
