/*
 * Handles a segment close by notifying the requests controller with the segment id, then replies
 * synchronously with an empty JSON message.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams

internal class SegmentCloseHandler(
    private val requestsController: RequestsController
) : BaseHandler<SegmentCloseParams>(
    paramsType = SegmentCloseParams::class,
) {

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentCloseParams
    ): HandlerResult {
        // This is called before the reply is built.
        requestsController.onSegmentClose(params.segmentId)
        return syncResult(
            requestId = requestId,
            result = EmptyJson
        )
    }
}
