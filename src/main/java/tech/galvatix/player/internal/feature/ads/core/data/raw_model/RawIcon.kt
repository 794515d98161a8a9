/*
 * Holds one Icon element of a linear creative: width and height as Int, and position, duration and
 * offset as raw strings left for later interpretation. It also holds its resource variants, its
 * click data as a nested RawIconClicks, and a single view-tracking link.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#Linear#Icons#Icon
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
        const val ICON_TAG = "Icon"
        const val PROGRAM_ATTR = "program"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        /**
         * The positions are kept as String, not Int, so non-numeric values are stored unchanged.
         */
        const val X_POSITION_ATTR = "xPosition"
        const val Y_POSITION_ATTR = "yPosition"
        const val DURATION_ATTR = "duration"
        const val OFFSET_ATTR = "offset"
        const val API_FRAMEWORK_ATTR = "apiFramework"

        /**
         * Child tag names follow; the three resource kinds map to separate nullable fields.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val ICON_VIEW_TRACKING_TAG = "IconViewTracking"
    }
}
