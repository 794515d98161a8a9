/*
 * Pairs each pending request with the segment bytes that later arrive for it, and hands those
 * bytes back to a suspended caller. getResponse registers a holder with an empty segmentId and
 * suspends on its channel. openSegment finds that holder by uri and stamps the segmentId on it.
 * writeSegmentData or writeSegmentDataQuiet then drains the source, stores a copy in storage and
 * sends the response into the channel. Every access to the holder list takes the instance lock,
 * and release closes all channels and empties the list.
 */
package com.dorsaren.core.webview

import android.net.Uri
import androidx.annotation.WorkerThread
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.first
import okio.Buffer
import okio.BufferedSource

internal class SegmentsRequestsFacade(
    private val scope: CoroutineScope,
    private val storage: SegmentsStorage,
) {

    data class SegmentHolder(
        val requestInternal: RequestInternal,
        val segmentId: String,
        val responseChannel: Channel<ResponseInternal>,
    )

    data class SegmentReadMetrics(var size: Long, val ttfb: Long, val ttlb: Long)

    class SegmentLoadMetricsContext {
        private var startTime: Long = 0
        private var firstBytesTime: Long = 0
        private var loadingEndTime: Long = 0
        private var loadedSize: Long = 0

        /**
         * Timings are millisecond offsets from the caller's startTimestamp. For example, a start
         * of 1000, first bytes at 1040 and an end at 1200 give ttfb 40 and ttlb 200.
         */
        val stat: SegmentReadMetrics
            get() = SegmentReadMetrics(loadedSize, firstBytesTime - startTime, loadingEndTime - startTime)

        fun onFirstBytes() {
            firstBytesTime = System.currentTimeMillis()
        }

        fun onInitRead(startTimestamp: Long) {
            startTime = startTimestamp
        }

        fun onLoadingEnd(size: Long) {
            loadedSize = size
            loadingEndTime = System.currentTimeMillis()
        }
    }


    /**
     * A holder's segmentId stays empty from getResponse until openSegment assigns one, so
     * findHolder cannot reach it before then.
     */
    private val segmentHolders = arrayListOf<SegmentHolder>()

    @Synchronized
    private fun findHolder(segmentId: String?) = segmentHolders.find { it.segmentId == segmentId }

    @WorkerThread
    fun getRequestBySegmentId(segmentId: String): RequestInternal? {
        val log = Log
        if (log.isDebugEnabled()) {
            // debug-only trace: caller name, thread name and message are evaluated
            log.getName(Throwable())
            Thread.currentThread().name
            "get request by segmentId: $segmentId"
        }

        return findHolder(segmentId)?.requestInternal
    }

    /**
     * will await until the response is provided
     */
    @WorkerThread
    suspend fun getResponse(requestInternal: RequestInternal): ResponseInternal {

        // With capacity 1, the single send from a write call is buffered even if this coroutine
        // has not started collecting yet.
        val holder = SegmentHolder(requestInternal, segmentId = "", responseChannel = Channel(1))

        synchronized(this) {
            segmentHolders.add(holder)
        }

        // Suspends until the first response arrives. If release closes the channel before any
        // send, the flow completes empty and first() throws NoSuchElementException.
        return holder.responseChannel.consumeAsFlow().first()
    }

    @WorkerThread
    fun openSegment(uri: Uri, segmentId: String) {
        val log = Log
        if (log.isDebugEnabled()) {
            // debug-only trace: caller name, thread name and request uri are evaluated
            log.getName(Throwable())
            Thread.currentThread().name
            uri.toString()
        }

        synchronized(this) {
            // Takes the first holder whose uri matches, even one that already has a segmentId. If
            // no holder matches, the segmentId is dropped without notice.
            val holder = segmentHolders.find { it.requestInternal.uri == uri } ?: return
            segmentHolders.remove(holder)
            // SegmentHolder fields are vals, so a copy replaces the old entry; the copy moves to
            // the end of the list.
            segmentHolders.add(holder.copy(segmentId = segmentId))
        }
    }

    fun release() {
        synchronized(this) {
            // Closing each channel ends any getResponse still waiting on it.
            segmentHolders.forEach { it.responseChannel.close() }
            segmentHolders.clear()
        }
    }

    fun removeRequest(segmentId: String) {
        synchronized(this) {
            // Matching holders are dropped without their channels being closed.
            segmentHolders.removeAll { it.segmentId == segmentId }
        }
    }

    @WorkerThread
    @Throws(IOException::class)
    fun writeSegmentData(startTimestamp: Long, segmentId: String, source: BufferedSource): SegmentReadMetrics {

        // Only the lookup holds the lock; the read and the send below run outside it.
        val holder = findHolder(segmentId)
            ?: throw IllegalStateException("No such segment request with segmentId: $segmentId")


        val segmentLoadMetricsContext = SegmentLoadMetricsContext()
        segmentLoadMetricsContext.onInitRead(startTimestamp)

        // Copy to local
        val buffer = Buffer()
        var bytesRead: Int
        var totalBytesRead = 0
        val bufferBytes = ByteArray(4 * 1024)
        var first = true

        // Reads in 4 KiB chunks until read returns -1. For 10000 bytes the reads return 4096,
        // 4096, 1808 and then -1, giving a total of 10000.
        do {
            bytesRead = source.read(bufferBytes)
            if (bytesRead > 0) {
                buffer.write(bufferBytes, 0, bytesRead)
                totalBytesRead += bytesRead

                if (first) {
                    segmentLoadMetricsContext.onFirstBytes()
                    first = false
                }
            }

        } while (bytesRead != -1)

        segmentLoadMetricsContext.onLoadingEnd(totalBytesRead.toLong())

        // Storage gets its own copy, so reading the response stream below does not drain the
        // stored data.
        storage.putData(segmentId, buffer.copy())

        val resp = ResponseInternal(
            uri = holder.requestInternal.uri,
            inputStream = buffer.inputStream(),
            contentLength = totalBytesRead,
            extraResponseData = mapOf()
        )
        // The channel buffers one response, so trySend delivers even before getResponse is waiting,
        // and its result is not checked.
        holder.responseChannel.trySend(resp)

        return segmentLoadMetricsContext.stat
    }

    @WorkerThread
    @Throws(IOException::class)
    fun writeSegmentDataQuiet(segmentId: String, source: BufferedSource) {
        // Unlike writeSegmentData, a missing holder here throws IllegalArgumentException.
        val holder = findHolder(segmentId) ?: throw IllegalArgumentException("No such segment request with segmentId: $segmentId")

        val buffer = Buffer()

        // Drains the whole source in one call and records no timing metrics.
        buffer.writeAll(source)

        storage.putData(segmentId, buffer.copy())

        val resp = ResponseInternal(
            uri = holder.requestInternal.uri,
            inputStream = buffer.inputStream(),
            contentLength = buffer.size.toInt(),
            extraResponseData = mapOf()
        )
        holder.responseChannel.trySend(resp)

    }

}
