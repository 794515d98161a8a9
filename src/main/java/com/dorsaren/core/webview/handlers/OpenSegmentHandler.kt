/*
 * Answers an open request for a segment. It rejects a segment id that is already registered.
 * Otherwise it takes a pending buffer or makes a new one and registers a holder that ties the
 * request to that buffer. It then resumes the waiting caller with a 200 response that streams from
 * the buffer.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.Log
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.SegmentRequestHolder
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.params.SegmentOpenResolveResult
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OpenSegmentHandler(
    private val requestsController: RequestsController,
    private val pendingBuffers: PendingBuffers,
    private val segmentBufferFactory: SegmentBufferFactory
) : BaseResolveHandler<SegmentOpenResolveResult>(SegmentOpenResolveResult::class) {

    override suspend fun doHandle(
        context: SendMessageContext,
        resolveResult: SegmentOpenResolveResult
    ) {
        // Throws ClassCastException if the context carries any other params type.
        val params = context.params as OpenSegmentParams
        val segmentId = resolveResult.segmentId
        if (requestsController.contains(segmentId)) {
            Log.e { "request holder already contains segmentId:$segmentId" }
            // The caller's continuation fails, and the existing holder for this id is left
            // untouched.
            context.continuation.resumeWithException(IllegalStateException("Already has request with segmentId:${segmentId}"))
            return
        }
        // A buffer already pending for this id is preferred; a new one is created only when none
        // is found.
        val buffer = pendingBuffers.takeSegmentBuffer(segmentId) ?: run {
            segmentBufferFactory.create(segmentId)
        }
        val responseInternal = ResponseInternal(
            code = 200,
            uri = params.request.uri,
            stream = buffer.inputStream()
        )
        requestsController.put(
            SegmentRequestHolder(
                requestInternal = params.request,
                segmentId = segmentId,
                segmentBuffer = buffer
            )
        )
        // This resumes only after put, so the holder exists before the caller starts reading the
        // stream.
        context.continuation.resume(responseInternal)
    }

    class OpenSegmentParams(
        val request: RequestInternal
    )
}
