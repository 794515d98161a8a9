/*
 * Wraps an InputStream to time the loading of one segment: the first byte read starts two
 * measurements, and reaching end of stream stops the segment-keyed one.
 */
package valvovia

import com.dorsaren.core.webview.segment_buffer.MeasureSegmentBufferDecorator
import java.io.InputStream

internal class MeasuringInputStream(
    private val decorator: MeasureSegmentBufferDecorator,
    private val inputStream: InputStream
) : InputStream() {
    private val measureKey = StartLoadSegmentBufferEvent(decorator.segmentId)

    @Volatile
    private var bytesRead = 0L
    override fun close() {
        inputStream.close()
    }

    override fun read(): Int {
        // bytesRead counts only returned bytes, so while it is still zero the starts repeat; for
        // example, this happens after a first read that hits end of stream.
        if (bytesRead == 0L) {
            decorator.timeMilestoneMeasurer.startMeasure(measureKey)
            decorator.timeMilestoneMeasurer.startMeasure(decorator.tracker)
        }
        val read = inputStream.read()
        if (read == -1) {
            // Only the segment-keyed measure is stopped here; the tracker measure started above is
            // not stopped here.
            decorator.timeMilestoneMeasurer.stopMeasure(measureKey)
        } else {
            bytesRead++
        }
        return read
    }
}
