/*
 * Cuts a segment's byte stream into frames, each a header of the segment id bytes and one flags
 * byte followed by data, and passes the frames to send in order. Every frame but the last carries
 * exactly FRAME_DATA_SIZE data bytes with the last-frame bit clear. The final frame is always
 * sent, carries whatever remains, and sets that bit.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import okio.Buffer
import okio.BufferedSource

internal class FramesSplitter {

    suspend fun split(segmentId: SegmentId, data: BufferedSource, send: suspend (BinaryData) -> Unit) {
        val segmentIdByteArray = segmentId.toByteArray()

        val nonLastNonLastFrameFlags = FrameFlags.create(false).toByteArray()
        val byteArraySize = META_LENGTH + FRAME_DATA_SIZE
        // One header-plus-data array is reused for every full frame, and only its data part is
        // overwritten each time.
        val byteArray = ByteArray(byteArraySize)
        System.arraycopy(segmentIdByteArray, 0, byteArray, 0, segmentIdByteArray.size)
        byteArray[META_LENGTH - 1] = nonLastNonLastFrameFlags[0]
        val buffer = Buffer()
        val tempByteArraySize = 8192
        val tempByteArray = ByteArray(tempByteArraySize)
        var readBytes = data.read(tempByteArray)
        if (readBytes != -1) {
            buffer.write(tempByteArray, 0, readBytes)
            while (true) {
                // Strictly greater, so the last frame always gets the remainder; a 131072-byte
                // input yields one full frame and a 65536-byte last frame.
                if (buffer.size > FRAME_DATA_SIZE) {
                    val readBuf: ByteArray = ByteArray(FRAME_DATA_SIZE)
                    buffer.readFully(readBuf)
                    System.arraycopy(readBuf, 0, byteArray, META_LENGTH, readBuf.size)
                    val frameBinary = BinaryData.create(byteArray)
                    send.invoke(frameBinary)
                } else {
                    if (data.read(tempByteArray).also { readBytes = it } == -1) {
                        break
                    }
                    buffer.write(tempByteArray, 0, readBytes)
                }
            }
        }
        val lastFrameFlags = FrameFlags.create(true).toByteArray()
        // With empty input this is a frame holding only the header.
        val lastFrame = segmentIdByteArray + lastFrameFlags + buffer.readByteArray()
        buffer.clear()
        val lastFrameBinary = BinaryData.create(lastFrame)
        send.invoke(lastFrameBinary)
    }

    companion object {
        const val META_LENGTH = 5
        const val FRAME_DATA_SIZE = 65536
    }
}
