/*
 * Iterates an IntArray by index without boxing.
 */
package valvovia

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

class IntArrayIterator(val array: IntArray) : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return this.index < this.array.size
    }

    override fun nextInt(): Int {
        try {
            val tempIndex = this.index
            this.index = tempIndex + 1
            return this.array[tempIndex]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size. With a two-element array, a third
            // call moves index from 2 to 3, fails, and restores 2.
            this.index--
            throw NoSuchElementException(e.message)
        }
    }
}
