/*
 * Answers a segment download request from the JS side by picking the CDN or Nodr path from the
 * subtype of the parameters, and runs that path on the IO scheduler as an async result tied to the
 * request id. Both paths look up the segment's request buffer in RequestsController, fetch the URL
 * through HttpLoader and time the load in a SegmentLoadMetricsContext. Each path answers with a
 * SegmentLoadResult or an error object. The CDN path streams the body straight into the request
 * buffer, while the Nodr path reads it fully into memory under a timeout and only then copies it
 * over.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.messages.from_js.CdnSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import com.dorsaren.core.webview.segment_buffer.ReadAbortException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import okio.Buffer
import java.io.IOException
import java.net.SocketTimeoutException

internal class SegmentDownloadHandler(
    private val segmentLoader: HttpLoader,
    private val requestsController: RequestsController,
    private val schedulersProvider: SchedulersProvider
) : BaseHandler<SegmentDownloadParams>(SegmentDownloadParams::class) {
    /**
     * Any exception that escapes either loader is turned by catch into an emitted unknownError, so
     * the caller receives an error object instead of a failed flow; flowOn moves the upstream work
     * to the IO scheduler.
     */
    override suspend fun doHandle(method: String, requestId: String, params: SegmentDownloadParams): HandlerResult {
        return asyncResult(
            requestId,
            flow<JsonRepresented> {
                when (params) {
                    is CdnSegmentDownloadParams -> emit(loadFromCdn(params))
                    is NodrSegmentDownloadParams -> emit(loadFromNodr(params))
                }
            }.catch {
                emit(unknownError(it))
            }.flowOn(schedulersProvider.io())
        )
    }

    /**
     * Returns unknownSegmentIdRequest when the controller has no buffer for the segment id. On the
     * CDN path the request headers stored for that segment are sent along.
     */
    private fun loadFromCdn(params: CdnSegmentDownloadParams): JsonRepresented {
        val segmentId = params.segmentId
        val requestHeaders = requestsController.getRequestHeaders(segmentId)
        val requestBuffer = requestsController.getRequestBuffer(segmentId)
            ?: return unknownSegmentIdRequest(segmentId, "SegmentDownloadHandler.loadFromCdn")
        val context = SegmentLoadMetricsContext()
        return try {
            // use closes the response on every path out of the block, including when an exception
            // is thrown inside it.
            segmentLoader.load(params.url, requestHeaders).use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // A non-success status or a missing body lands in the generic Exception branch
                    // below, which records the error in the request buffer and returns
                    // unknownError.
                    throw TeleportWrongHttpCodeException(response.code, response.message)
                }
                context.onFirstBytes()
                // The byte count returned by write becomes the payload size. The end time is taken
                // after the copy into the request buffer, so ttlb here includes the time spent
                // writing.
                context.onLoadingEnd(requestBuffer.write(body.source()))
                SegmentLoadResult(context.stat)
            }
        } catch (e: ReadAbortException) {
            Log.getName(Throwable())
            segmentId.toString()
            abortReadError()
        } catch (e: SocketTimeoutException) {
            // debug trace of the failure
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                e.detailedMessage()
                Thread.currentThread().name
            }
            // The socket timeout is first stored in the request buffer, then reported to the JS
            // side as an aborted read rather than as an unknown error.
            requestBuffer.writeError(e)
            abortReadError()
        } catch (e: Exception) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                e.detailedMessage()
                Thread.currentThread().name
            }
            requestBuffer.writeError(e)
            unknownError(e.detailedMessage())
        }
    }

    /**
     * This is suspend because withTimeout can only run inside a coroutine.
     */
    internal suspend fun loadFromNodr(params: NodrSegmentDownloadParams): JsonRepresented {
        val segmentId = params.segmentId
        val requestBuffer = requestsController.getRequestBuffer(segmentId)
            ?: return unknownSegmentIdRequest(segmentId, "SegmentDownloadHandler.loadFromNodr")
        // The download goes into this local okio Buffer, so a load that times out or fails puts no
        // partial bytes into the request buffer.
        val buffer = Buffer()
        val context = SegmentLoadMetricsContext()
        try {
            // the segment is read into a local buffer first and handed to the request buffer afterwards
            withTimeout(params.timeout) {
                // Unlike the CDN path, no stored request headers are sent.
                segmentLoader.load(params.url, emptyMap()).use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw TeleportWrongHttpCodeException(response.code, response.message)
                    }
                    context.onFirstBytes()
                    // readAll returns the number of bytes read. ttlb ends once the body is in
                    // memory and does not include the later copy to the request buffer.
                    context.onLoadingEnd(body.source().readAll(buffer))
                }
            }
        } catch (e: TimeoutCancellationException) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                params.timeout
                Thread.currentThread().name
            }
            // Expiry of params.timeout is reported as code 0 with reason "timeout", and nothing is
            // written to the request buffer.
            return JsHandlerError(code = 0, reason = "timeout")
        } catch (e: TeleportWrongHttpCodeException) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                e.detailedMessage()
                Thread.currentThread().name
            }
            // Passes the HTTP status code and message of the response straight through to the JS
            // side.
            return JsHandlerError(code = e.code, reason = e.message ?: "")
        } catch (e: SocketTimeoutException) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                e.detailedMessage()
                Thread.currentThread().name
            }
            requestBuffer.writeError(e)
            // A socket timeout gives the same code 0 "timeout" reply as withTimeout expiry, but
            // the error is also stored in the request buffer.
            return JsHandlerError(code = 0, reason = "timeout")
        } catch (e: IOException) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                e.detailedMessage()
                Thread.currentThread().name
            }
            requestBuffer.writeError(e)
            return unknownError(e)
        } catch (e: Exception) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                e.detailedMessage()
                Thread.currentThread().name
            }
            requestBuffer.writeError(e)
            return unknownError(e)
        }
        // Handing the in-memory data to the request buffer can fail on its own; that failure is
        // stored in the buffer and reported as unknownError.
        try {
            requestBuffer.write(buffer)
        } catch (e: Exception) {
            if (Log.isDebugEnabled()) {
                Log.getName(Throwable())
                segmentId.toString()
                e.detailedMessage()
                Thread.currentThread().name
            }
            requestBuffer.writeError(e)
            return unknownError(e)
        }
        return SegmentLoadResult(context.stat)
    }

    /**
     * Times one load. startTime is fixed when the object is built, so both durations include
     * connection setup. Example: start 1000, first bytes 1120, end 1450 gives ttfb 120 and ttlb
     * 450. Both callbacks must run before stat is read, or a zero timestamp yields a large
     * negative value.
     */
    class SegmentLoadMetricsContext {
        private var firstByteTime: Long = 0
        private var loadEndTime: Long = 0
        private var bytesWritten: Long = 0
        private val startTime: Long = System.currentTimeMillis()

        val stat: SegmentReadMetrics
            get() = SegmentReadMetrics(
                size = bytesWritten,
                ttfb = firstByteTime - startTime,
                ttlb = loadEndTime - startTime
            )

        fun onFirstBytes() {
            firstByteTime = System.currentTimeMillis()
        }

        fun onLoadingEnd(size: Long) {
            bytesWritten = size
            loadEndTime = System.currentTimeMillis()
        }
    }

    /**
     * A plain holder for size and timings in milliseconds, converted into SegmentLoadStat for the
     * reply.
     */
    data class SegmentReadMetrics internal constructor(
        var size: Long,
        val ttfb: Long,
        val ttlb: Long
    )

    @JsonClass(generateAdapter = true)
    data class SegmentLoadStat(
        val payloadSize: Long,
        val ttfb: Long,
        val ttlb: Long,
    ) {
        /**
         * This hand-built text is only toString. JSON output goes through the generated Moshi
         * adapter.
         */
        override fun toString(): String =
            "{\"payloadSize\": $payloadSize, \"ttfb\":$ttfb, \"ttlb\":$ttlb }"
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadResult(
        val status: String,
        val stat: SegmentLoadStat,
    ) : JsonRepresented {
        /**
         * Every result built from metrics gets status "ok", and size is mapped to payloadSize.
         */
        constructor(metrics: SegmentReadMetrics) : this(
            status = "ok",
            stat = SegmentLoadStat(
                payloadSize = metrics.size,
                ttfb = metrics.ttfb,
                ttlb = metrics.ttlb
            )
        )

        /**
         * Serializes with the Moshi adapter generated for this class.
         */
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentLoadResult::class.java).toJson(this)
    }

}
