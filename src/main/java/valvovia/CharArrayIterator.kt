/*
 * Iterates the chars of an array in order, throwing NoSuchElementException past the end.
 */
package valvovia

import java.util.NoSuchElementException

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the index stays at array.size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
