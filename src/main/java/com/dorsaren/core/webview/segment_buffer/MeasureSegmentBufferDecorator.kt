/*
 * Wraps another SegmentBuffer and forwards each call to it unchanged, except inputStream, whose
 * result is wrapped in a MeasuringInputStream. It also keeps the segment id, a read/write
 * milestone tracker built from that id, and a time measurer as public fields.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import java.io.InputStream
import valvovia.MeasuringInputStream
import valvovia.SegmentReadWriteMilestone
import okio.BufferedSource

internal class MeasureSegmentBufferDecorator(
    val segmentId: SegmentId,
    val realSegmentBuffer: SegmentBuffer,
    val timeMilestoneMeasurer: TimeMilestoneMeasurer
) : SegmentBuffer {
    val tracker = SegmentReadWriteMilestone(segmentId = segmentId)

    override val source: BufferedSource
        get() = realSegmentBuffer.source

    override fun write(source: BufferedSource): Long {
        return realSegmentBuffer.write(source)
    }

    override fun writeError(ex: Exception) {
        return realSegmentBuffer.writeError(ex)
    }

    override fun inputStream(): InputStream {
        // The wrapper receives this decorator, so its public segmentId, tracker and
        // timeMilestoneMeasurer are reachable from the stream; each call builds a new wrapper.
        return MeasuringInputStream(this, realSegmentBuffer.inputStream())
    }

    override fun close() {
        return realSegmentBuffer.close()
    }

    override fun release() {
        return realSegmentBuffer.release()
    }

    override fun size(): Long {
        return realSegmentBuffer.size()
    }

}
