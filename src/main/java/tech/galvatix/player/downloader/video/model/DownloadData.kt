/*
 * Immutable value holder in which every field except queueIndex is nullable; it is built by the
 * data class with no defaults or checks.
 */
package tech.galvatix.player.downloader.video.model

internal data class DownloadData(
    val name: String?,
    val queueIndex: Int,
    val queueId: String?,
    val license: String?,
    val thumbUrl: String?,
    val licenseUrl: String?,
    val licenseFoulDate: Long?,
    val requestHeaders: Map<String, String>?,
    val encryptType: String?,
    val data: ByteArray?,
    val qualityType: Int?
)
