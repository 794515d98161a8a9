package tech.galvatix.player.internal.feature.downloading.video.model

/**
 * Alternative layout of [DownloadData], used as a fallback when stored download data is parsed.
 */
internal data class DownloadDataWorkaround(
    val name: String?,
    val subtitle: String? = null,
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
