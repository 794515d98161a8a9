/*
 * Identifies a segment by the lowercase hex of four bytes, read either from a stream or from the
 * start of a larger array, and can turn that hex back into the four bytes.
 */
package com.dorsaren.core

import okio.BufferedSource

@JvmInline
@Suppress("unused")
value class SegmentId(val value: String) {
    companion object {
        const val SEGMENT_ID_BYTES_COUNT = 4

        @OptIn(ExperimentalStdlibApi::class)
        fun createFromSource(source: BufferedSource): SegmentId =
            SegmentId(
                StringBuilder().apply {
                    // Consumes exactly four bytes from the source, two hex digits each, so bytes
                    // 0x0A 0xFF 0x00 0x01 give "0aff0001".
                    repeat(SEGMENT_ID_BYTES_COUNT) { append(source.readByte().toUByte().toHexString()) }
                }.toString()
            )

        /**
         * Only the first four bytes are used; truncated = "" stops joinToString from appending
         * "..." for longer arrays.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun createFromBigArray(originalByteArray: ByteArray): SegmentId =
            SegmentId(
                originalByteArray.joinToString(
                    "",
                    limit = SEGMENT_ID_BYTES_COUNT,
                    truncated = "",
                    transform = Byte::toHexString,
                ).lowercase()
            )
    }

    val hexString: String get() = value

    // Parses the first SEGMENT_ID_BYTES_COUNT hex digit pairs into bytes
    fun toByteArray(): ByteArray = ByteArray(SEGMENT_ID_BYTES_COUNT) { i ->
        (value[i * 2].digitToInt(16) shl 4 or value[i * 2 + 1].digitToInt(16)).toByte()
    }

    override fun toString(): String {
        return value
    }
}
