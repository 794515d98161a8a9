/*
 * Holds the values read from one VAST NonLinear element. Every field is nullable, so an attribute
 * or child element missing from the XML stays null. Sizes are already Int and flags are already
 * Boolean. minSuggestedDuration stays an unparsed String, and only the static resource is a nested
 * object.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates NonLinear
 */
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
        const val NON_LINEAR_TAG = "NonLinear"

        /**
         * Attribute names read from the NonLinear start tag itself.
         */
        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        const val SCALABLE_ATTR = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        const val MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration"
        const val API_FRAMEWORK_ATTR = "apiFramework"

        /**
         * Names of the child elements nested inside NonLinear. STATIC_RESOURCE_TAG has the same
         * text as the constant in RawStaticResource.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val NON_LINEAR_CLICK_TRACKING_TAG = "NonLinearClickTracking"
        const val NON_LINEAR_CLICK_THROUGH_TAG = "NonLinearClickThrough"
        const val AD_PARAMETERS_TAG = "AdParameters"
    }
}
