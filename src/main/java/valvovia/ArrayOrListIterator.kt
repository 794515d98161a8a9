/*
 * Iterates read-only over either an object array or an AbstractList, picked by which constructor
 * runs. A kind tag chooses the cast that hasNext and next use, and one index advances across
 * calls. Both paths throw NoSuchElementException past the end, and remove always throws.
 */
package valvovia

import java.util.NoSuchElementException

open class ArrayOrListIterator : Iterator<Any?> {

    /**
     * 0 marks a list and 1 an array; next and hasNext treat any value other than 0 as an array.
     */
    private val kind: Int
    private val collection: Any
    private var index = 0

    constructor(array: Array<Any?>) {
        kind = 1
        collection = array
    }

    constructor(list: AbstractList<*>) {
        kind = 0
        collection = list
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> return index < (collection as AbstractList<*>).size
            else -> return index < (collection as Array<*>).size
        }
    }

    override fun next(): Any? {

        when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (collection as AbstractList<*>)[index++]
            }

            else -> try {
                return (collection as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undo the increment so a failed call leaves index at size, as in the list path,
                // which checks before it increments.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
