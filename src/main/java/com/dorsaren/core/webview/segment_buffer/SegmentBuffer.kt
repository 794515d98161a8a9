/*
 * Contract for a segment buffer that is written from a BufferedSource or given an error, and read
 * as a source or stream.
 */
package com.dorsaren.core.webview.segment_buffer

import java.io.InputStream
import okio.BufferedSource

internal interface SegmentBuffer {
    val source: BufferedSource
    fun inputStream(): InputStream
    fun close()
    fun write(source: BufferedSource): Long
    fun writeError(ex: Exception)
    fun release()
    fun size(): Long
}
