/*
 * Wraps binary payloads behind one interface, so callers can read them as an okio source or as a
 * byte array, whether a plain array or an okio Buffer holds the bytes.
 */
package com.dorsaren.core.server

import java.io.Closeable
import java.io.EOFException
import okio.Buffer
import okio.BufferedSource

internal interface BinaryData: Closeable {

    companion object {
        fun create(data: ByteArray): BinaryData {
            return ByteArrayBinaryData(data)
        }
    }

    val source: BufferedSource

    @Throws(EOFException::class)
    override fun close()

    val byteArray: ByteArray

    class ByteArrayBinaryData(val data: ByteArray): BinaryData {
        /**
         * Each access copies the array into a fresh Buffer, so every reader starts at the first
         * byte.
         */
        override val source: BufferedSource
            get() = Buffer().write(data)

        override fun close() {
            // do nothing
        }

        override val byteArray: ByteArray
            get() = data
    }

    class BufferedBinaryData(val buffer: Buffer): BinaryData {
        override val source: BufferedSource
            get() = buffer.peek()

        @Throws(EOFException::class)
        override fun close() {
            buffer.clear()
        }

        override val byteArray: ByteArray
            get() = buffer.peek().use {
                it.readByteArray()
            }
    }
}
