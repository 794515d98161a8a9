/*
 * Walks a LongArray by position, starting at 0.
 */
package valvovia

import java.util.NoSuchElementException

class LongArrayIterator(@JvmField val array: LongArray) : LongIterator() {
    @JvmField var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at array.size after an exhausted call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
