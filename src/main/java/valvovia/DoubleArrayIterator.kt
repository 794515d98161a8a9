package valvovia

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(val array: DoubleArray) : DoubleIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    /**
     * Returns the next element in the iteration and then bumps the index.
     */
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment, so a failed call leaves index at the array size and every later
            // call fails the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
