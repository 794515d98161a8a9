/*
 * Holds a VAST VideoClicks block: one optional ClickThrough, but lists for ClickTracking and
 * CustomClick, which may repeat.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates VideoClick
 */
internal class RawVideoClick(
    val clickThrough: RawVideoClickItem?,
    val clickTracking: List<RawVideoClickItem>?,
    val customClick: List<RawVideoClickItem>?
) {

    companion object {
        const val CLICK_THROUGH_TAG = "ClickThrough"
        const val CLICK_TRACKING_TAG = "ClickTracking"
        const val CUSTOM_CLICK_TAG = "CustomClick"
    }
}
