package com.dorsaren.core.server

import kotlin.experimental.or
import okhttp3.internal.and

/**
 * Flags byte of a frame; the high bit marks the last frame of a segment.
 */
class FrameFlags(private val flags: Byte) {

    companion object {
        fun create(isLastFrame: Boolean): FrameFlags {
            var flags: Byte = 0
            if (isLastFrame) {
                // Sets only the high bit; all other bits stay zero.
                flags = flags or 0x80.toByte()
            }
            return FrameFlags(flags)
        }
    }

    val isLastFrame: Boolean
        get() = (flags and 128) == 128

    fun toBinaryString(): String {
        // Byte is signed, so last-frame flags print as "-10000000".
        return flags.toString(radix = 2)
    }

    fun toByteArray(): ByteArray {
        return byteArrayOf(flags)
    }
}
