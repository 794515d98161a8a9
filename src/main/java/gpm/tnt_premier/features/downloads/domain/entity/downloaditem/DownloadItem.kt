/*
 * Holds one download's progress and status together with its content metadata, and answers size,
 * movie, license-expiry and time-shift questions by asking that metadata.
 */
package gpm.tnt_premier.features.downloads.domain.entity.downloaditem

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata

data class DownloadItem(
    val videoId: String,
    val url: String,
    val startTime: Long,
    val lastUpdateTime: Long,
    val byteDownloaded: Long,
    val percent: Float,
    val status: DownloadStatus,
    val stopReason: DownloadStopReason,
    val metadata: PremierDownloadContentMetadata
) {
    /**
     * Falls back to -1 when the metadata has no byte count.
     */
    val size: Long
        get() = metadata.sizeBytes ?: -1

    /**
     * Passes currentTimeMs, null by default, unchanged to the metadata's check.
     */
    fun isLicenseExpired(currentTimeMs: Long? = null) = metadata.isLicenseExpired(currentTimeMs)

    val isMovie: Boolean
        get() = metadata.isMovie

    fun wasTimeShiftedBack(currentTimeMs: Long) : Boolean = metadata.wasTimeShiftedBack(currentTimeMs)
}
