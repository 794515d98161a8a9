/*
 * Holds one MediaFile element: its attributes and the media url. Only width and height are typed
 * as Int. Bitrate, minimum and maximum bitrate, scalable and maintainAspectRatio stay as raw
 * strings, so any numeric or boolean conversion is left to the code that reads them.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#Linear#MediaFiles#MediaFile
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
    val url: String?,
) {
    companion object {
        const val MEDIA_FILE_TAG = "MediaFile"
        const val ID_ATTR = "id"
        const val DELIVERY_ATTR = "delivery"
        const val TYPE_ATTR = "type"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val BITRATE_ATTR = "bitrate"
        const val MIN_BITRATE_ATTR = "minBitrate"
        const val MAX_BITRATE_ATTR = "maxBitrate"
        /**
         * These two hold flag-like values but are stored as String, not Boolean.
         */
        const val SCALABLE_ATTR = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        const val CODEC_ATTR = "codec"
        const val API_FRAMEWORK_ATTR = "apiFramework"
    }
}
