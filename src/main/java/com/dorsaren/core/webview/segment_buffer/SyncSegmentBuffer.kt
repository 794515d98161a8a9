package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.OnPlayerStreamCloseListener
import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * Holds one segment's bytes for one reader. A write brings the whole segment, after which the
 * reader sees the end of the stream; until then reads wait, at most readTimeoutMs at a time.
 * writeError fails the reader; close and release drop the data and abort reads and writes.
 */
internal class SyncSegmentBuffer(
    private val segmentId: SegmentId,
    private val onBufferCloseListener: OnPlayerStreamCloseListener,
    private val readTimeoutMs: Long = READ_TIMEOUT_MS,
) : SegmentBuffer {
    private val lock = Object()
    private val data = Buffer()
    private var written = 0L
    private var complete = false
    private var error: Exception? = null
    private var aborted = false

    override val source: BufferedSource by lazy { inputStream().source().buffer() }

    override fun inputStream(): InputStream = object : InputStream() {
        private var closed = false

        override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            synchronized(lock) {
                val deadline = System.currentTimeMillis() + readTimeoutMs
                while (data.size == 0L) {
                    error?.let { throw if (it is IOException) it else IOException(it) }
                    if (aborted) throw ReadAbortException(segmentId)
                    if (complete) return -1
                    val left = deadline - System.currentTimeMillis()
                    if (left <= 0) throw ReadTimeoutException(segmentId, readTimeoutMs)
                    lock.wait(left)
                }
                return data.read(b, off, len)
            }
        }

        override fun available(): Int = synchronized(lock) { data.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt() }

        override fun close() {
            if (closed) return
            closed = true
            val isFullyRead = synchronized(lock) { complete && data.size == 0L }
            onBufferCloseListener.onPlayerStreamClose(segmentId, isFullyRead)
        }
    }

    override fun close() = abort()

    override fun write(source: BufferedSource): Long {
        val chunk = Buffer()
        var total = 0L
        while (true) {
            val read = source.read(chunk, CHUNK_SIZE)
            if (read == -1L) break
            synchronized(lock) {
                if (aborted) throw ReadAbortException(segmentId)
                data.write(chunk, read)
                written += read
                lock.notifyAll()
            }
            total += read
        }
        synchronized(lock) {
            complete = true
            lock.notifyAll()
        }
        return total
    }

    override fun writeError(ex: Exception) {
        synchronized(lock) {
            error = ex
            lock.notifyAll()
        }
    }

    override fun release() = abort()

    override fun size(): Long = synchronized(lock) { written }

    private fun abort() {
        synchronized(lock) {
            aborted = true
            data.clear()
            lock.notifyAll()
        }
    }

    private companion object {
        const val READ_TIMEOUT_MS = 30_000L
        const val CHUNK_SIZE = 8_192L
    }
}
