/*
 * Iterates a BooleanArray from index 0 up to its size, one value per nextBoolean call.
 */
package valvovia

import java.util.NoSuchElementException

import kotlin.collections.BooleanIterator

class BooleanArrayIterator(
    private val array: BooleanArray,
) : BooleanIterator() {
    private var index: Int = 0

    public override fun hasNext(): Boolean {
        return this.index < this.array.size
    }

    public override fun nextBoolean(): Boolean {
        return try {
            this.array[this.index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so the index stays at the array size after a failed read.
            --this.index
            throw NoSuchElementException(e.message)
        }
    }
}
