/*
 * Declares how in-flight segment requests are tracked: the bypass decision, lookup by segment id,
 * registration, and the two close events that end a request's life.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer

internal interface RequestsController {

    fun shouldBypassRequest(request: RequestInternal): Boolean
    fun contains(segmentId: SegmentId): Boolean
    fun get(segmentId: SegmentId): SegmentRequestHolder?
    fun getRequestBuffer(segmentId: SegmentId): SegmentBuffer?
    fun getRequestHeaders(segmentId: SegmentId): Map<String, String>
    fun requestsCount(): Int
    fun put(holder: SegmentRequestHolder)
    fun onSegmentClose(segmentId: SegmentId)
    fun onPlayerStreamClose(segmentId: SegmentId, isFullyRead: Boolean)
    fun clear()
}
