/*
 * Iterates over a byte array one byte at a time, moving a cursor forward on each read.
 */
package valvovia

import java.util.NoSuchElementException

class ByteArrayIterator(
    private val array: ByteArray
) : ByteIterator() {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment from the failed read, so the cursor stays at array.size and
            // later calls fail the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
