/*
 * Presents a mutable list in reverse order, mapping each index to its mirrored position so every
 * read and write lands on the delegate; for a three-item delegate, get(0) reads delegate[2].
 */
package valvovia

import kotlin.collections.`ReversedList$listIterator$1`

// Mutable view of the delegate list in reversed order
class ReversedMutableList<T>(val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override fun listIterator(): MutableListIterator<T> = `ReversedList$listIterator$1`(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = `ReversedList$listIterator$1`(this, index)

    override fun add(index: Int, element: T) {
        // Uses the position mapping rather than the element mapping, because insertion may target
        // size: add(size, x) inserts at delegate index 0.
        delegate.add(ListsKt.reversePositionIndex(this, index), element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun get(index: Int): T = delegate[ListsKt.reverseElementIndex(this, index)]

    override val size: Int
        get() = delegate.size

    override fun iterator(): MutableIterator<T> = `ReversedList$listIterator$1`(this, 0)

    override fun removeAt(index: Int): T = delegate.removeAt(ListsKt.reverseElementIndex(this, index))

    override fun set(index: Int, element: T): T = delegate.set(ListsKt.reverseElementIndex(this, index), element)
}
