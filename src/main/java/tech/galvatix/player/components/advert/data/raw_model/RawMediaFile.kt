/*
 * Describes one media file with nullable fields: width and height as Int, while bitrates and the
 * scalable and aspect-ratio flags stay strings. Every constant except MEDIA_FILE_TAG names an
 * attribute.
 */
package tech.galvatix.player.components.advert.data.raw_model

/**
 * A plain class, so equality is by identity, not by field values.
 */
internal class RawMediaFile(
    val id: String?,
    val delivery: String?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val bitrate: String?,
    val minBitrate: String?,
    val maxBitrate: String?,
    val scalable: String?,
    val maintainAspectRatio: String?,
    val codec: String?,
    val apiFramework: String?,
    val url: String?
) {
    companion object {
        internal const val MEDIA_FILE_TAG = "MediaFile"
        internal const val ID_ATTR = "id"
        internal const val DELIVERY_ATTR = "delivery"
        internal const val TYPE_ATTR = "type"
        internal const val WIDTH_ATTR = "width"
        internal const val HEIGHT_ATTR = "height"
        internal const val BITRATE_ATTR = "bitrate"
        internal const val MIN_BITRATE_ATTR = "minBitrate"
        internal const val MAX_BITRATE_ATTR = "maxBitrate"
        internal const val SCALABLE_ATTR = "scalable"
        /**
         * Kept as a string here, whereas the non-linear class stores the same attribute as
         * Boolean.
         */
        internal const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        internal const val CODEC_ATTR = "codec"
        internal const val API_FRAMEWORK_ATTR = "apiFramework"
    }
}
