/*
 * Provides a reversed view over a delegate list. It reads the delegate's size and maps each index
 * through ListUtils.reverseElementIndex, so nothing is copied.
 */
package valvovia

import kotlin.collections.AbstractList

class ReversedReadOnlyList(val delegate: List<Any?>) : AbstractList<Any?>() {

    override fun iterator(): Iterator<Any?> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<Any?> {
        return listIterator(0)
    }

    /**
     * Every iterator, including the one from iterator(), is a ReversedListIterator over this view.
     */
    override fun listIterator(index: Int): ListIterator<Any?> {
        return ReversedListIterator(this, index)
    }

    override val size: Int
        get() = delegate.size

    override fun get(index: Int): Any? {
        return delegate[ListUtils.reverseElementIndex(this, index)]
    }
}
