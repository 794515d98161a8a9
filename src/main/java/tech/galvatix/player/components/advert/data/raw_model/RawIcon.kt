/*
 * Holds one icon's values as read from markup, every field nullable so an absent element or
 * attribute stays null instead of taking a default. Width and height are Int, while positions,
 * duration and offset stay raw strings.
 */
package tech.galvatix.player.components.advert.data.raw_model

/**
 * A plain class, not a data class, so two icons with equal fields still compare unequal under
 * equals.
 */
internal class RawIcon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    val duration: String?,
    val offset: String?,
    val apiFramework: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val iconClicks: RawIconClicks?,
    val iconViewTracking: String?
) {
    companion object {
        internal const val ICON_TAG = "Icon"
        internal const val PROGRAM_ATTR = "program"
        internal const val WIDTH_ATTR = "width"
        internal const val HEIGHT_ATTR = "height"
        internal const val X_POSITION_ATTR = "xPosition"
        internal const val Y_POSITION_ATTR = "yPosition"
        internal const val DURATION_ATTR = "duration"
        internal const val OFFSET_ATTR = "offset"
        internal const val API_FRAMEWORK_ATTR = "apiFramework"
        internal const val STATIC_RESOURCE_TAG = "StaticResource"
        internal const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        internal const val HTML_RESOURCE_TAG = "HTMLResource"
        internal const val ICON_VIEW_TRACKING_TAG = "IconViewTracking"
    }
}
