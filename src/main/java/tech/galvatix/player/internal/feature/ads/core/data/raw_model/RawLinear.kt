/*
 * Holds a Linear creative: the skip offset and duration as raw strings, plus media files, video
 * click data, tracking events, ad parameters and icons.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#Linear
 */
internal class RawLinear(
    val skipOffset: String?,
    val duration: String?,
    val mediaFiles: List<RawMediaFile>?,
    val videoClick: RawVideoClick?,
    val trackingEvents: List<RawTracking>?,
    val adParameters: RawAdParameters?,
    val icons: List<RawIcon>?,
) {
    companion object {
        const val LINEAR_TAG = "Linear"
        /**
         * The attribute name is all lower case, unlike the camel-case skipOffset field.
         */
        const val SKIP_OFFSET_ATTR = "skipoffset"
        const val DURATION_TAG = "Duration"
        const val MEDIA_FILES_TAG = "MediaFiles"
        const val VIDEO_CLICKS_TAG = "VideoClicks"
        const val ICONS_TAG = "Icons"
    }
}
