/*
 * Holds one non-linear ad's size, expanded size, flags, duration hint, resource and click data,
 * every field nullable so absent markup maps to null. The companion lists the attribute names
 * first and the child element names after.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawNonLinear(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val minSuggestedDuration: String?,
    val apiFramework: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val nonLinearClickTracking: String?,
    val nonLinearClickThrough: String?,
    val adParameters: RawAdParameters?
) {
    companion object {
        internal const val NON_LINEAR_TAG = "NonLinear"
        internal const val ID_ATTR = "id"
        internal const val WIDTH_ATTR = "width"
        internal const val HEIGHT_ATTR = "height"
        internal const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        internal const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        /**
         * Unlike in the media file, scalable and maintainAspectRatio are typed Boolean here, so
         * text values have to be converted before construction.
         */
        internal const val SCALABLE_ATTR = "scalable"
        internal const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        internal const val MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration"
        internal const val API_FRAMEWORK_ATTR = "apiFramework"
        /**
         * Only the static resource becomes a nested object; the iframe and HTML resources stay
         * plain strings.
         */
        internal const val STATIC_RESOURCE_TAG = "StaticResource"
        internal const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        internal const val HTML_RESOURCE_TAG = "HTMLResource"
        internal const val NON_LINEAR_CLICK_TRACKING_TAG = "NonLinearClickTracking"
        internal const val NON_LINEAR_CLICK_THROUGH_TAG = "NonLinearClickThrough"
        internal const val AD_PARAMETERS_TAG = "AdParameters"
    }
}
