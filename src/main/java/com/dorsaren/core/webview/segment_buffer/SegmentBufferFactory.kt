/*
 * Creates a new SyncSegmentBuffer for a segment on each call, and every buffer it makes shares the
 * one close listener given to the factory.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.utils.Log
import com.dorsaren.core.webview.OnPlayerStreamCloseListener

internal class SegmentBufferFactory(
    private val onBufferCloseListener: OnPlayerStreamCloseListener,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
) {

    fun create(segmentId: SegmentId): SegmentBuffer {
        // Nothing is cached, so two calls with the same segmentId return two separate buffers.
        val buffer: SegmentBuffer = SyncSegmentBuffer(
            segmentId = segmentId,
            onBufferCloseListener = onBufferCloseListener,
        )


        if (Log.isDebugEnabled()) {
            // caller name, message and thread name are computed but not written anywhere
            Log.getName(Throwable())
            val message = "create buffer. " +
                "SegmentId:$segmentId type:${buffer::class.java.simpleName}"
            Thread.currentThread().name
        }
        return buffer
    }
}
