/*
 * Snapshot of one download: its identity, queue position, license and byte progress.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import android.net.Uri
import gpm.tnt_premier.objects.DownloadMetaInfo

open class DownloadInfo(
    val uri: Uri,
    val id: String,
    val title: String,
    val type: Int,
    val startTime: Long,
    val queueIndex: Int,
    val queueId: String?,
    val licenseFoulDate: Long?,
    val metaInfo: DownloadMetaInfo?,
    val byteDownloaded: Long,
    var lastUpdateTime: Long,
    var state: @DownloadState Int,
    var percent: Float,
    val stopReason: Int,
    val failureReason: Int
)
