/*
 * Answers a JS request for a segment's bytes, either by pushing them over a WebSocket or by
 * returning them base64-encoded in the reply. An unknown segment id, a failed send or a failed
 * conversion is emitted as an error object rather than thrown to the caller.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<JsonRepresented>.emitSegmentPayload(
    params: SegmentPayloadRequestParams,
    handler: SegmentPayloadRequestHandler
) {
    val segmentId = params.segmentId

    val data = handler.requestsController.getRequestBuffer(segmentId)
    if (data == null) {
        emit(unknownSegmentIdRequest(segmentId, "SegmentPayloadRequestHandler"))
        return
    }

    // The socket path needs both an open connection and the request's ws flag; otherwise the data
    // is put in the reply itself.
    if (handler.webSocketFacade.hasConnections() && params.ws) {
        try {
            handler.sendToWebSocket(segmentId, data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(e.toJsRepresentedError())
            return
        }
        // An empty reply tells JS that the payload went over the socket.
        emit(EmptyJson)
    } else {
        val preferredEncoding =
            SegmentDataConverter.Type.BASE64

        val converted = handler.convert(preferredEncoding, data)
        // A null result means the data could not be encoded.
        if (converted != null) {
            SegmentPayloadRequestHandler.SegmentPayloadResult(
                converted,
                preferredEncoding.encoding
            )
                .let { emit(it) }
        } else {
            ("SegmentPayloadRequestHandler:" +
                    "$segmentId: Can`t convert data" +
                    " with supported encodings")
                .let { emit(unknownError(it)) }
        }
    }
}
