/*
 * Answers a JavaScript request for a segment's payload asynchronously. doHandle returns at once
 * with a cold flow whose body is emitSegmentPayload, given this handler and run on the IO
 * dispatcher. convert and sendToWebSocket are two ways to deliver a SegmentBuffer. The first
 * returns it as an encoded string, and the second streams its source to the web socket and then
 * closes it. The web socket facade and the requests controller are internal, so they can be
 * reached from outside the class.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SegmentPayloadRequestHandler(
    private val segmentDataConverter: SegmentDataConverter,
    internal val webSocketFacade: WebSocketFacade,
    internal val requestsController: RequestsController,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
    private val schedulersProvider: SchedulersProvider
) : BaseHandler<SegmentPayloadRequestParams>(
    SegmentPayloadRequestParams::class
) {

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentPayloadRequestParams
    ): HandlerResult {
        // Nothing runs until the flow is collected. flowOn then moves the emitting code onto
        // schedulersProvider.io(), away from the collector's context.
        return asyncResult(
            requestId,
            flow { emitSegmentPayload(params, this@SegmentPayloadRequestHandler) }
                .flowOn(schedulersProvider.io())
        )
    }

    // Returns null when the buffered segment cannot be converted
    internal fun convert(type: SegmentDataConverter.Type, buffer: SegmentBuffer): String? {
        // Any Exception thrown during conversion becomes null, so callers must treat null as a
        // failed conversion rather than as an empty payload.
        return try {
            segmentDataConverter.convert(type, buffer.source)
        } catch (e: Exception) {
            Log.getName(Throwable())
            type.toString()
            e.detailedMessage()
            null
        }
    }

    // Sends the buffered segment over the web socket and closes its source
    internal suspend fun sendToWebSocket(segmentId: SegmentId, buffer: SegmentBuffer) {
        // use closes the source whether sendSegment finishes, throws or is cancelled, so the
        // buffer's source is consumed exactly once here.
        buffer.source.use { source ->
            webSocketFacade.sendSegment(segmentId, source)
        }
    }

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(val payload: String, val encoding: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)

        /**
         * Only the payload length is printed, which keeps large encoded payloads out of any log
         * that prints this object.
         */
        override fun toString(): String = "SegmentPayloadResult(size=${payload.length} encoding=$encoding)"
    }
}
