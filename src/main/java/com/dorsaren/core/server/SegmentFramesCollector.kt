/*
 * Reassembles segments that arrive as a series of binary frames. Each segment's payload is
 * buffered by its id until a frame flagged as last completes it, and the payload then goes to the
 * waiting request or to the pending buffers.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsController
import okio.Buffer
import java.io.IOException
import java.util.HashMap

internal class SegmentFramesCollector(
    private val requestsController: RequestsController,
    private val pendingBuffers: PendingBuffers
) {

    private val pendingFrames: MutableMap<SegmentId, Buffer> = HashMap()

    fun collect(value: BinaryData) {
        try {
            value.use { data -> addFrame(data) }
        } catch (e: Exception) {
            // the failure is only traced, its details are not reported further
            Log.getName(Throwable())
            e.detailedMessage()
        }
    }

    /**
     * A frame holds the segment id, one flags byte, then payload. For example, frames for A
     * carrying 3 bytes and then 2 bytes with the last flag give one 5-byte write, after which A's
     * entry is dropped.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun addFrame(data: BinaryData) {
        val dataSource = data.source
        val id = SegmentId.createFromSource(dataSource)
        val flags = FrameFlags(dataSource.readByte())
        val frameBuffer = pendingFrames.getOrPut(id) { Buffer() }
        frameBuffer.writeAll(dataSource)
        if (flags.isLastFrame) {
            val requestBuffer = requestsController.getRequestBuffer(id)
            if (requestBuffer == null) {
                pendingBuffers.write(id, frameBuffer)
            } else {
                requestBuffer.write(frameBuffer)
            }
            pendingFrames.remove(id)
        }
    }
}
