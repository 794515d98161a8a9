/*
 * Takes one encoded chunk of a segment from JavaScript, decodes it and appends the bytes to the
 * request buffer that RequestsController holds for that segment id. The encoding name selects a
 * SegmentDataConverter.Type. An unknown encoding, or an id with no buffer, returns an error
 * result. Otherwise a synchronous result reports two wall-clock times in milliseconds, one taken
 * just before decoding and one just after.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams

internal class SegmentPayloadHandler(
    private val requestsController: RequestsController,
    private val segmentDataConverter: SegmentDataConverter
) : BaseHandler<SegmentPayloadParams>(SegmentPayloadParams::class) {

    /**
     * Handles a segment data message from JavaScript.
     *
     * @param method The method of the request.
     * @param requestId The ID of the request.
     * @param params The parameters of the request.
     * @return A result of the request.
     */
    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentPayloadParams
    ): HandlerResult {
        val segmentId = params.segmentId
        val payload = params.payload
        // Encoding names are compared ignoring case, and the first matching Type is used.
        val type = SegmentDataConverter.Type.values().firstOrNull {
            it.encoding.equals(params.encoding, ignoreCase = true)
        }
        if (type == null) {
            return errorResult(
                requestId,
                unknownError("SegmentPayloadHandler:${segmentId}:Unknown encoding type ${params.encoding}")
            )
        }
        // ttreceive is taken before convert and ttdecode after it, so ttdecode minus ttreceive is
        // the decode time. For example, 1000 and 1004 mean 4 ms.
        val ttreceive = System.currentTimeMillis()
        val rawPayload = segmentDataConverter.convert(type, payload)
        val ttdecode = System.currentTimeMillis()
        // Decoding runs before this lookup, so a payload for an unknown id is still decoded before
        // the error comes back. The return inside run leaves doHandle, not just the lambda.
        val requestBuffer = requestsController.getRequestBuffer(segmentId) ?: run {
            return errorResult(
                requestId,
                unknownSegmentIdRequest(segmentId, "SegmentPayloadHandler:${segmentId}:No data buffer")
            )
        }
        // Writing happens only after both checks pass, so a rejected message never adds bytes to
        // any buffer.
        requestBuffer.write(rawPayload)
        return syncResult(requestId, SegmentPayloadResult(ttreceive, ttdecode))
    }

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(
        val ttreceive: Long, val ttdecode: Long
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)
    }
}
