package tech.galvatix.player.downloader.pub.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.galvatix.player.internal.feature.downloading.video.isEquals

/**
 * Class for downloading information
 * @property state the state of the download.
 * @property startTime the start time of downloading.
 * @property byteDownloaded the number of bytes that have been downloaded.
 * @property percent the percentage of the content that has been downloaded.
 * @property stopReason the reason the download was stopped.
 * @property failureReason one of [FailureReason] values,
 *     [FailureReason.NONE] if the download isn't failed.
 */
@Parcelize
open class DownloadInfo(
        open val uri: Uri,
        open val id: String,
        open val title: String,
        open val type: Int,
        open val startTime: Long,
        open val queueIndex: Int,
        open val queueId: String? = null,
        open val licenseFoulDate: Long? = null,
        open val data: ByteArray? = null,
        open val byteDownloaded: Long,
        open val qualityType: Int,
        open var lastUpdateTime: Long,
        open var state: Int,
        open var percent: Float,
        val stopReason: Int,
        val failureReason: Int
    ) : Parcelable {

    /**
     * Checks if this DownloadInfo is the same as another DownloadInfo.
     *
     * @param downloadInfo The DownloadInfo to be compared with.
     * @return `true` if this DownloadInfo is the same as the supplied one, `false` otherwise.
     */
    fun isSame(downloadInfo: DownloadInfo): Boolean =
        id == downloadInfo.id && uri.isEquals(downloadInfo.uri)
}
