/*
 * Downloads one HTTP resource per request with OkHttp into a given directory and reports progress
 * and the outcome through a listener. download builds the request, records its Call in
 * currentDownloadMap and enqueues a callback. stopDownload cancels matching calls, which then end
 * in the failure path. The callback streams the body to a file in chunks, changes the same
 * DownloadInfo on each chunk, then saves the file path to the repository and reports success, or
 * marks failure. currentDownloadMap is shared between the caller's thread and OkHttp's callback
 * threads, so each access here locks on it. downloadListener is lateinit and must be set before
 * any callback fires.
 */
package tech.galvatix.player.downloader.other.domain

import android.util.ArrayMap
import androidx.annotation.VisibleForTesting
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.other.data.DownloadRepositoryDbImpl
import tech.galvatix.player.downloader.pub.model.DownloadInfo

internal class OtherDownloadInteractor(private val httpClient: OkHttpClient,
                                       private val downloadRepositoryDb: DownloadRepositoryDbImpl) {

    /**
     * Every call receives the same DownloadInfo instance, changed in place. The throwable is
     * passed only on failure.
     */
    interface DownloadListener {
        fun onDownloadChanged(downloadInfo: DownloadInfo, t: Throwable? = null)
    }

    companion object {
        /**
         * The most bytes asked for per read. A read may return fewer.
         */
        const val DOWNLOAD_CHUNK_SIZE = 2048L
    }

    @VisibleForTesting
    lateinit var downloadListener: DownloadListener

    @VisibleForTesting
    val currentDownloadMap = ArrayMap<DownloadInfo, Call>()

    fun download(downloadInfo: DownloadInfo, downloadDirectory: File, stringHeaders: Array<String>?) {
        val request = Request.Builder()
            .apply {
                stringHeaders?.let { headers(Headers.headersOf(*it)) }
            }
            .url(downloadInfo.uri.toString()).build()

        // The value derived from the URI becomes the name of the target file inside
        // downloadDirectory.
        val uuid = Utils.getUuidFromString(downloadInfo.uri.toString())
        // The call is stored before it is enqueued, so stopDownload can find it and the callback's
        // removal always finds an entry to remove.
        val call = httpClient.newCall(request).also { theCall ->
            synchronized(currentDownloadMap) { currentDownloadMap[downloadInfo] = theCall }
        }
        call.enqueue(DownloadResponseCallback(uuid, downloadDirectory, downloadInfo))
    }

    fun stopDownload(id: String) {
        synchronized(currentDownloadMap) {
            // Matches by either the DownloadInfo id or its URI string. Calls are collected under
            // the lock and cancelled after it is released. If nothing matches, nothing happens.
            currentDownloadMap
                .filterKeys { it.id == id || it.uri.toString() == id }
                .map { it.value }
        }.forEach(Call::cancel)
    }

    private inner class DownloadResponseCallback(private val uuid: String,
                                                 private val downloadDirectory: File,
                                                 private val downloadInfo: DownloadInfo)
        : Callback {

        /**
         * Drops the entry, sets state 4 and percent 0, and passes the exception to the listener.
         */
        override fun onFailure(call: Call, e: IOException) {
            synchronized(currentDownloadMap) { currentDownloadMap.remove(downloadInfo) }
            downloadInfo.update(false).also { downloadListener.onDownloadChanged(it, e) }
        }

        override fun onResponse(call: Call, response: Response) {
            // Any status outside 2xx is reported as a failure, and the response is closed first.
            if (!response.isSuccessful) {
                response.close()
                onFailure(call, IOException("Unexpected HTTP status ${response.code}"))
                return
            }
            val responseBody = response.body
            val inputStream = responseBody?.source()
            var bytesCopied: Long = 0
            // contentLength is -1 when the length is unknown, and 0 is used when there is no body.
            // In both cases the percentage below stays at 0.
            val bytesReadCount = responseBody?.contentLength() ?: 0
            val targetFile = File(downloadDirectory, uuid)
            val theFileSink = targetFile.sink()
            val bufferSink = theFileSink.buffer()
            try {
                var bytesRead: Long? = inputStream?.read(bufferSink.buffer(), DOWNLOAD_CHUNK_SIZE)
                while (bytesRead != -1L) {
                    bytesCopied += bytesRead ?: 0
                    // Writes the finished buffer segments to the file, so memory use does not grow
                    // with the size of the file.
                    bufferSink.emitCompleteSegments()
                    // For example, 1024 bytes copied of 4096 gives 1024 * 100 / 4096 = 25.0.
                    val percentage = if (bytesReadCount > 0) (bytesCopied * 100.toFloat() / bytesReadCount) else 0f
                    // state 2: download in progress
                    downloadInfo.apply {
                        state = 2
                        percent = percentage
                        lastUpdateTime = System.currentTimeMillis()
                    }.also { downloadListener.onDownloadChanged(it) }
                    bytesRead = inputStream?.read(bufferSink.buffer(), DOWNLOAD_CHUNK_SIZE)
                }
                bufferSink.writeAll(inputStream!!)
                // Bytes still held in the sink's buffer reach the file here, when the buffer is
                // flushed.
                bufferSink.flush()
            } catch (e: IOException) {
                // Reports the read or write error. The finally block still closes the sink, and
                // the partial file stays on disk.
                onFailure(call, e)
                return
            } finally {
                bufferSink.close()
            }
            synchronized(currentDownloadMap) { currentDownloadMap.remove(downloadInfo) }?.cancel()
            // The file path is stored before the listener learns of success.
            downloadRepositoryDb.saveDownloadedInfo(downloadInfo, targetFile.path)
            downloadInfo.update(true).also {
                downloadListener.onDownloadChanged(it)
            }
        }

        /**
         * Returns the same instance: state 3 with percent 100 on success, or state 4 with percent
         * 0 on failure.
         */
        private fun DownloadInfo.update(
            isSuccessful: Boolean
        ) = apply {
            state = if (isSuccessful) 3 else 4
            percent = if (isSuccessful) 100f else 0f
            lastUpdateTime = System.currentTimeMillis()
        }
    }
}
