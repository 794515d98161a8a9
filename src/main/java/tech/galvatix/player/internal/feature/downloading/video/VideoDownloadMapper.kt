/*
 * Converts media3 Download records into the DownloadInfo model and rebuilds Downloads with new
 * attached data. The request's data bytes hold DownloadData as JSON, read and written with the
 * injected Gson. getDownloadInfo decodes them for the title, queue, license and quality fields,
 * and the rebuild methods encode a new DownloadData into a fresh request. Failed downloads are
 * given a numeric failure reason based on free space, whether the download folder exists, and
 * whether the network can be reached.
 */
package tech.galvatix.player.internal.feature.downloading.video

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest

import com.google.gson.Gson

import java.io.File

import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

internal class VideoDownloadMapper(
    private val gson: Gson,
    private val downloadFolder: File,
    private val cacheDirSpaceHelper: CacheDirSpaceHelper
) {

    /**
     * For callers with no connect type or saved progress, so every value comes from the Download
     * itself.
     */
    internal fun getDownloadInfo(download: Download): DownloadInfo =
        getDownloadInfo(download, connectType = null, savedPercent = null)

    /**
     * Функция определяет, насколько успешно завершен процесс скачивания, его текущий статус и
     * конвертирует найденные данные в формат [DownloadInfo].
     */
    internal fun getDownloadInfo(
        download: Download,
        connectType: Int? = null,
        savedPercent: Float? = null,
        savedBytesDownloaded: Long? = null,
    ): DownloadInfo {
        val downloadRequest: DownloadRequest = download.request
        val downloadData: DownloadData = download.convertToDownloadDataWorkaround(gson)
        val stopReason: Int = download.stopReason
        // The first match wins. With FAILURE_REASON_UNKNOWN, low space gives 5 before a missing
        // folder gives 9, then an unreachable host gives 4, then 1. Any other failure reason, or
        // any state other than failed, gives 0.
        val downloadFailedReason: Int = if (download.state == Download.STATE_FAILED) {
            // Only FAILURE_REASON_UNKNOWN is narrowed further. The checks read the device's state
            // when mapping happens, not at the moment the download failed.
            when {
                (download.failureReason == Download.FAILURE_REASON_UNKNOWN && !cacheDirSpaceHelper.isEnoughSpace()) -> 5 // память заполнена
                (download.failureReason == Download.FAILURE_REASON_UNKNOWN && !downloadFolder.exists()) -> 9
                (download.failureReason == Download.FAILURE_REASON_UNKNOWN && !isInternetAvailable(downloadRequest.uri))
                -> 4
                (download.failureReason == Download.FAILURE_REASON_UNKNOWN) -> 1
                else -> 0
            }
        } else 0
        // The raw stop reason, the computed failure reason and connectType are passed together to
        // produce the result's stopReason.
        val statusMessage = getStopReason(stopReason, downloadFailedReason, connectType)
        val currentState: Int = getState(download)
        // Saved values take precedence over the Download's own: a savedPercent of 42f wins over a
        // percentDownloaded of 10f, and savedBytesDownloaded works the same way. A missing
        // qualityType becomes Int.MAX_VALUE, and type is always 2.
        val downloadInfo = DownloadInfo(
            uri = downloadRequest.uri,
            id = downloadRequest.id,
            title = downloadData.name.orEmpty(),
            type = 2,
            startTime = download.startTimeMs,
            queueIndex = downloadData.queueIndex,
            queueId = downloadData.queueId.orEmpty(),
            licenseFoulDate = downloadData.licenseFoulDate,
            data = downloadData.data,
            byteDownloaded = savedBytesDownloaded ?: download.bytesDownloaded,
            qualityType = downloadData.qualityType ?: Int.MAX_VALUE,
            lastUpdateTime = download.updateTimeMs,
            percent = savedPercent ?: download.percentDownloaded,
            state = currentState,
            stopReason = statusMessage,
            failureReason = downloadFailedReason
        )
        return downloadInfo
    }

    /**
     * Функция вставляет новую [DownloadData] в данный [Download]
     */
    internal fun getDownloadWithNewDownloadData(
        download: Download,
        data: DownloadData,
    ): Download {
        val downloadRequest: DownloadRequest = download.request
        // Every request field is copied except data, which becomes the UTF-8 JSON of the new
        // DownloadData.
        val newDownloadRequest =
            DownloadRequest.Builder(downloadRequest.id, downloadRequest.uri)
                .setMimeType(downloadRequest.mimeType)
                .setKeySetId(downloadRequest.keySetId)
                .setStreamKeys(downloadRequest.streamKeys)
                .setCustomCacheKey(downloadRequest.customCacheKey)
                .setData(gson.toJson(data).toByteArray(Charsets.UTF_8))
                .build()

        // A new Download is built with the same state, timestamps, content length and reasons, and
        // its progress percent and bytes are copied into a fresh DownloadProgress.
        return Download(
            newDownloadRequest,
            download.state,
            download.startTimeMs,
            download.updateTimeMs,
            download.contentLength,
            download.stopReason,
            download.failureReason,
            DownloadProgress().apply {
                percentDownloaded = download.percentDownloaded
                bytesDownloaded = download.bytesDownloaded
            },
        )
    }

    /**
     * Функция добавляет к [DownloadData] данного [download] также [data].
     */
    internal fun getUpdatedDownload(
        download: Download,
        data: ByteArray?
    ): Download {
        // Only the inner data field changes; the name, queue and license fields are kept, and
        // passing null clears data.
        return getDownloadWithNewDownloadData(
            download,
            download.convertToDownloadDataWorkaround(gson).copy(data = data)
        )
    }
}
