/*
 * Snapshot of one download, where lastUpdateTime, state, percent and stopReason can be changed
 * after construction.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects

import gpm.tnt_premier.objects.DownloadMetaInfo

open class DownloadInfo(
    val id: String,
    val title: String,
    val type: Int,
    val startTime: Long,
    val licenseFoulDate: Long?,
    val metaInfo: DownloadMetaInfo?,
    val byteDownloaded: Long,
    var lastUpdateTime: Long,
    var state: @DownloadState Int,
    var percent: Float,
    var stopReason: Int,
    val failureReason: Int
) {
    /**
     * True when the recorded lastOpenTime is later than now, meaning the clock reads earlier than
     * a previous open.
     */
    val wasTimeShiftedBack: Boolean
        get() {
            val lastOpenTime: Long = metaInfo?.lastOpenTime ?: 0
            return lastOpenTime > System.currentTimeMillis()
        }

    fun isAvailable(): Boolean {
        // Reads the date from metaInfo, not from the licenseFoulDate property. With no metaInfo or
        // date it uses 0 and returns false.
        val licenseFoulDate = metaInfo?.licenseFoulDate ?: 0L
        return licenseFoulDate > System.currentTimeMillis()
    }
}
