/*
 * Holds an IconClicks element's click-through link and click-tracking link, each a single nullable
 * string; the constants name the wrapper and both child tags.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#Linear#Icons#Icon#IconClicks
 */
internal class RawIconClicks(
    val iconClickThrough: String?,
    val iconClickTracking: String?
) {
    companion object {
        const val ICON_CLICKS_TAG = "IconClicks"
        const val ICON_CLICK_THROUGH_TAG = "IconClickThrough"
        const val ICON_CLICK_TRACKING_TAG = "IconClickTracking"
    }
}
