package tech.galvatix.player.downloader.pub.model

import android.net.Uri
import kotlinx.parcelize.Parcelize
import tech.galvatix.player.downloader.pub.DownloadState

/**
 * Information about downloaded content.
 * @property path the path to the directory of downloaded content.
 */
@Parcelize
class DownloadedInfo(
    override val uri: Uri,
    override val id: String,
    override val title: String,
    override val type: Int,
    override val startTime: Long,
    override val queueIndex: Int,
    override val queueId: String? = null,
    override val licenseFoulDate: Long? = null,
    override val data: ByteArray? = null,
    override val byteDownloaded: Long,
    override val qualityType: Int,
    override var lastUpdateTime: Long,
    val path: String
) : DownloadInfo(
    uri = uri,
    id = id,
    title = title,
    type = type,
    startTime = startTime,
    queueIndex = queueIndex,
    queueId = queueId,
    licenseFoulDate = licenseFoulDate,
    data = data,
    byteDownloaded = byteDownloaded,
    qualityType = qualityType,
    lastUpdateTime = lastUpdateTime,
    state = DownloadState.COMPLETED,
    percent = 100f,
    stopReason = 0,
    failureReason = FailureReason.NONE
)
