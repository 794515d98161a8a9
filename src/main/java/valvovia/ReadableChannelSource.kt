/*
 * Adapts a Java NIO ReadableByteChannel to a kotlinx.io RawSource by reading straight into the
 * free space of the sink's tail segment, with no intermediate copy; close passes through to the
 * channel.
 */
package valvovia

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.isEmpty

class ReadableChannelSource(
  private val channel: ReadableByteChannel,
) : RawSource {
  override fun readAtMostTo(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    if (byteCount <= 0) return 0
    // ByteBuffer lengths are Ints, so a request of 5,000,000,000 becomes 2,147,483,647 before the
    // segment's free space limits it further.
    val capped = minOf(byteCount, Int.MAX_VALUE.toLong()).toInt()
    val segment = sink.writableSegment(1)
    val array = segment.dataAsByteArray(false)
    // With limit 100 and an 8192-byte array, the buffer window starts at 100 and spans at most
    // 8092 bytes.
    val bytesOffset = segment.limit
    // Allocate a wrapper for Java IO.
    val byteBuffer = ByteBuffer.wrap(array, bytesOffset, minOf(capped, array.size - bytesOffset))
    val bytesRead = channel.read(byteBuffer)
    val actualRead = bytesRead.coerceAtLeast(0)
    if (actualRead == 1) {
      sink.sizeMut = SegmentWriteHelper.commitWrite(segment, array, actualRead, actualRead, sink) + actualRead
    } else if (actualRead < 0 || actualRead > segment.remainingCapacity) {
      error("Invalid number of bytes written: $actualRead. Should be in 0..${segment.remainingCapacity}")
    } else if (actualRead.toLong() != 0L) {
      sink.sizeMut = SegmentWriteHelper.commitWrite(segment, array, actualRead, actualRead, sink) + actualRead
    } else if (segment.isEmpty()) {
      // Nothing was read, so an empty tail segment taken for this call is handed back.
      sink.recycleTail()
    }
    // The channel's own count is returned, so -1 at end of stream reaches the caller as the
    // exhausted signal.
    return bytesRead.toLong()
  }

  override fun close() = channel.close()

  override fun toString() = "ReadableByteChannelSource($channel)"
}
