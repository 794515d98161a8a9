package valvovia

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Like ByteArrayOutputStream, but provides access to its underlying byte array without copying it.
 */
internal class ExposedByteArrayStream : ByteArrayOutputStream {
    private val kind: Int

    constructor(size: Int) : super(size) {
        kind = 0
    }

    // The byte parameter only tells this constructor apart from the sized one.
    constructor(kind: Int, tag: Byte) : super(if (kind == 2) 32 else 8193) {
        this.kind = kind
    }

    fun getCount(): Int {
        return count
    }

    /**
     * The live array, not a copy; only the first count bytes are valid.
     */
    fun getBuffer(): ByteArray {
        return buf
    }

    fun getBackingArray(): ByteArray {
        return when (kind) {
            1 -> buf
            else -> buf
        }
    }

    fun getLength(): Int {
        return count
    }

    fun appendBuffer(buffer: ByteBuffer) {
        val remaining = buffer.remaining()
        if (count + remaining > buf.size) {
            // Grows to exactly count plus remaining, with no headroom.
            buf = buf.copyOf(count + remaining)
        }
        buffer[buf, count, remaining]
        count += remaining
    }
}
