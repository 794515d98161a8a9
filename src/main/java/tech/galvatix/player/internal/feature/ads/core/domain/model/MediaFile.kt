/*
 * Describes one media rendition of a creative and decides from its API framework and MIME type
 * whether the player accepts it.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class MediaFile(
    @Suppress("UNUSED") val id: String?,
    val delivery: String,
    val type: String,
    val width: Int,
    val height: Int,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    @Suppress("UNUSED") val codec: String?,
    val apiFramework: String?,
    val url: String
) {

    fun isSupported(): Boolean {
        // An unknown or null framework falls back to the default list, and matching is exact, so
        // VPAID with "video/mp4" gives false while an unlisted framework with "video/mp4" gives
        // true.
        return mimeTypesByApiFramework.getOrDefault(apiFramework, defaultMimeTypes).contains(type)
    }

    companion object {
        /**
         * This must stay above the map, since companion properties initialise in order and the
         * map's null entry reads it.
         */
        private val defaultMimeTypes = arrayOf("video/mp4")
        private val mimeTypesByApiFramework = mapOf(
            null to defaultMimeTypes,
            API_VAST to arrayOf("video/mp4"),
            API_VPAID to arrayOf("application/javascript"),
        )

        const val API_VAST = "VAST"
        const val API_VPAID = "VPAID"
    }
}
