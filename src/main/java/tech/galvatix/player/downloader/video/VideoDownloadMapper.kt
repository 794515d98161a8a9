/*
 * Turns ExoPlayer Download records into the library's DownloadInfo and rewrites the JSON
 * DownloadData kept in a download's request data. getDownloadInfo parses that JSON and derives a
 * numeric failure code from the state, free space, folder presence and host reachability. It then
 * passes the stop reason and state through the shared getStopReason and getState helpers.
 * getUpdatedDownload parses the same JSON, swaps only its data field and hands off to
 * getDownloadWithNewDownloadData, which rebuilds the Download around a new request.
 */
package tech.galvatix.player.downloader.video

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.gson.Gson
import java.io.File
import java.nio.charset.Charset
import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.video.model.DownloadData

/**
 * Download exoplayer object mapper
 */
internal class VideoDownloadMapper(private val gson: Gson, private val downloadFolder: File, private val cacheDirSpaceHelper: CacheDirSpaceHelper) {

    /**
     * With no connect type, getStopReason leaves the stored stop reason unchanged, and progress
     * comes straight from the download.
     */
    internal fun getDownloadInfo(download: Download): DownloadInfo = getDownloadInfo(download, savedPercent = null, savedBytesDownloaded = null)

    /**
     * Rebuilds [download] with the same request and progress, but with [data] serialized as request data
     */
    internal fun getDownloadWithNewDownloadData(download: Download, data: DownloadData): Download {
        // Every request field except data is copied unchanged from the old request.
        val request = with(download.request) {
            DownloadRequest.Builder(id, uri)
                .setMimeType(mimeType)
                .setKeySetId(keySetId)
                .setStreamKeys(streamKeys)
                .setCustomCacheKey(customCacheKey)
                .setData(gson.toJson(data).toByteArray())
                .build()
        }
        // Download takes its progress as a DownloadProgress object, so percent and bytes are
        // copied into a fresh one.
        val progress = DownloadProgress().apply {
            percentDownloaded = download.percentDownloaded
            bytesDownloaded = download.bytesDownloaded
        }
        return Download(
            request,
            download.state,
            download.startTimeMs,
            download.updateTimeMs,
            download.contentLength,
            download.stopReason,
            download.failureReason,
            progress
        )
    }

    /**
     * Replaces the custom data stored in the download request data
     */
    internal fun getUpdatedDownload(download: Download, data: ByteArray?): Download {
        val downloadData = gson.fromJson(
            download.request.data.toString(Charset.defaultCharset()),
            DownloadData::class.java
        )
        // copy keeps the name, queue, licence and quality fields and replaces only data; passing
        // null clears it.
        return getDownloadWithNewDownloadData(download, downloadData.copy(data = data))
    }

    internal fun getDownloadInfo(
        download: Download, connectType: Int? = null,
        savedPercent: Float? = null, savedBytesDownloaded: Long? = null
    ): DownloadInfo {
        val downloadData = gson.fromJson(String(download.request.data, Charset.defaultCharset()), DownloadData::class.java)

        // Only a failed download with FAILURE_REASON_UNKNOWN gets a nonzero code, and the checks
        // run in order so the first match wins: too little space gives 5, then a missing download
        // folder gives 9, then an unresolvable host gives 4, and otherwise 1. For example, with
        // enough space and the folder present but a host that fails to resolve, the result is 4.
        // Any other failure reason, or any state other than failed, gives 0.
        val failureReason = if (download.state == Download.STATE_FAILED) {
            when {
                download.failureReason == Download.FAILURE_REASON_UNKNOWN && !cacheDirSpaceHelper.isEnoughSpace() -> 5
                download.failureReason == Download.FAILURE_REASON_UNKNOWN && !downloadFolder.exists() -> 9
                // This check blocks the calling thread until DNS resolution finishes, and it runs
                // only when the two checks above pass.
                download.failureReason == Download.FAILURE_REASON_UNKNOWN && !isInternetAvailable(download.request.uri) -> 4
                download.failureReason == Download.FAILURE_REASON_UNKNOWN -> 1
                else -> 0
            }
        } else {
            0
        }

        val stopReason = getStopReason(download.stopReason, failureReason, connectType)

        val state = getState(download)

        // Saved percent and byte counts, when given, replace the live progress, and a missing
        // quality type becomes Int.MAX_VALUE.
        return DownloadInfo(
            download.request.uri,
            download.request.id,
            downloadData.name ?: "",
            2,
            download.startTimeMs,
            downloadData.queueIndex,
            downloadData.queueId ?: "",
            downloadData.licenseFoulDate,
            downloadData.data,
            savedBytesDownloaded ?: download.bytesDownloaded,
            downloadData.qualityType ?: Int.MAX_VALUE,
            download.updateTimeMs,
            state,
            savedPercent ?: download.percentDownloaded,
            stopReason,
            failureReason
        )
    }
}
