/*
 * Downloads one resource over HTTP with OkHttp into a file in a given directory. Progress,
 * completion and failure are reported by changing the DownloadInfo in place and passing it to
 * downloadListener. download enqueues the call and records it in activeCalls so that stopDownload
 * can find and cancel it, and DownloadCallback removes the entry again on failure or success. On
 * success the file path is saved through the repository before the final listener update.
 * downloadListener must be assigned before any call finishes, because every callback path reads
 * it.
 */
package tech.galvatix.player.internal.feature.downloading.other.domain

import android.util.ArrayMap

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

import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl

internal class OtherDownloadInteractor(
    private val httpClient: OkHttpClient,
    private val downloadRepositoryDb: DownloadRepositoryDbImpl
) {
    /**
     * Guarded by synchronizing on the map itself, since OkHttp runs callbacks on its own threads,
     * apart from whoever calls download and stopDownload.
     */
    private val activeCalls = ArrayMap<DownloadInfo, Call>()

    interface DownloadListener{
        fun onDownloadChanged(downloadInfo: DownloadInfo?, error: Throwable? = null)
    }

    lateinit var downloadListener: DownloadListener

    fun download(downloadInfo: DownloadInfo, downloadDirectory: File, stringHeaders: Array<String>?) {
        val httpRequest: Request = Request.Builder().run {
            if (stringHeaders != null) headers(Headers.headersOf(*stringHeaders))
            url(downloadInfo.uri.toString())
        }.build()

        val call = httpClient.newCall(httpRequest)
        synchronized(activeCalls) { activeCalls[downloadInfo] = call }
        // The output file is named with a value derived from the URI string, not with
        // downloadInfo.id.
        call.enqueue(DownloadCallback(Utils.getUuidFromString(downloadInfo.uri.toString()), downloadDirectory, downloadInfo))
    }

    /**
     * Matches on either the id or the exact, case-sensitive URI string. Matches are copied out
     * under the lock and canceled outside it. A canceled call ends in onFailure, either from
     * OkHttp directly or through a failed read caught in onResponse, and that removes its entry.
     */
    fun stopDownload(id: String) {
        synchronized(activeCalls) {
            activeCalls.filter {
                it.key.id == id
                        ||
                it.key.uri.toString().equals(id, false)
            }
        }.forEach {
            it.value.cancel()
        }
    }

    private inner class DownloadCallback(
        private val uuid: String,
        private val downloadDirectory: File,
        private val downloadInfo: DownloadInfo
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            synchronized(activeCalls) { activeCalls.remove(downloadInfo) }
            downloadListener.let {
                downloadInfo.state = 4
                downloadInfo.percent = 0F
                downloadInfo.lastUpdateTime = System.currentTimeMillis()
                it.onDownloadChanged(downloadInfo, e)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                // Responses that are not 2xx take the same failure path; for example, a 404 is
                // reported as an IOException with the message "HTTP 404".
                onFailure(call, IOException("HTTP ${response.code}"))
                return
            }
            val bufferedSource = response.body?.source()
            var totalRead = 0L
            // OkHttp reports -1 for an unknown length, and a missing body gives 0 here, so in both
            // cases percent stays 0 instead of being divided by that value.
            val contentLength: Long = response.body?.contentLength() ?: 0L

            val file = File(downloadDirectory, uuid)
            val bufferedSink = file.sink().buffer()

            try {
                var bytesRead = 0L
                // Each read moves up to 2048 bytes into the sink's buffer and complete segments are
                // then emitted to the file; -1 means the body is exhausted.
                while (bufferedSource?.read(bufferedSink.buffer, DOWNLOAD_CHUNK_SIZE)?.also {
                        bytesRead = it
                    } != -1L) {
                    bufferedSink.emitCompleteSegments()
                    totalRead += bytesRead
                    downloadListener.let {
                        downloadInfo.state = 2
                        // Example: 4096 bytes read of a 10000-byte body gives 40.96.
                        downloadInfo.percent = if (contentLength > 0) totalRead * 100F / contentLength else 0F
                        downloadInfo.lastUpdateTime = System.currentTimeMillis()
                        it.onDownloadChanged(downloadInfo)
                    }
                }
                bufferedSink.writeAll(bufferedSource!!)
                // The loop emits complete segments as it goes, and this flush writes the remainder
                // to the file.
                bufferedSink.flush()
            } catch (e: IOException) {
                // Returning here skips the repository save and the completion update; finally
                // still closes the response and the sink.
                onFailure(call, e)
                return
            } finally {
                response.close()
                bufferedSink.close()
            }

            // Removing the entry before the save means a later stopDownload with this id finds
            // nothing to cancel.
            synchronized(activeCalls) { activeCalls.remove(downloadInfo) }?.cancel()
            downloadRepositoryDb.saveDownloadedInfo(downloadInfo, file.path)

            downloadListener.let {
                // The completion update is sent only after the repository save, with percent set
                // to 100 whatever contentLength was.
                downloadInfo.state = 3
                downloadInfo.percent = 100F
                downloadInfo.lastUpdateTime = System.currentTimeMillis()
                it.onDownloadChanged(downloadInfo)
            }
        }
    }

    companion object {
        /**
         * Upper bound in bytes for each read, and so the step size between progress callbacks.
         */
        const val DOWNLOAD_CHUNK_SIZE = 2048L
    }
}
