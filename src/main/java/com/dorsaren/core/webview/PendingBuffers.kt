/*
 * Keeps one SegmentBuffer per segment id. write creates a buffer from the factory on the first
 * data for an id and then appends to it. takeSegmentBuffer removes the buffer and returns it, or
 * returns null. Both methods lock the same instance, so a write and a take never interleave.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory
import okio.BufferedSource

internal class PendingBuffers(
  private val segmentBufferFactory: SegmentBufferFactory
) {
  private val buffers = HashMap<SegmentId, SegmentBuffer>()

  @Synchronized
  fun takeSegmentBuffer(segmentId: SegmentId) = buffers.remove(segmentId)

  @Synchronized
  fun write(segmentId: SegmentId, data: BufferedSource) {
    val buffer = buffers[segmentId]
      ?: segmentBufferFactory.create(segmentId)
        .also { buffers[segmentId] = it }

    // A write after a take starts a new, empty buffer for that id.
    buffer.write(data)
  }
}
