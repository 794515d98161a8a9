/*
 * Exposes a MutableObjectList as a standard MutableList by forwarding each operation to it.
 * Index-based reads, writes and removals go through checkIndex first, and subList goes through
 * checkSubIndex, so a bad index raises IndexOutOfBoundsException with the index and size in the
 * message. Iterators and sublists are built over this wrapper rather than over the underlying
 * list.
 */
package valvovia

import androidx.collection.MutableObjectList

internal class MutableObjectListWrapper(
    private val objectList: MutableObjectList<Any?>
) : MutableList<Any?> {

    /**
     * Read from the underlying list on each access, so it also reflects changes made directly to
     * that list.
     */
    override val size: Int
        get() = objectList.size

    override fun add(element: Any?): Boolean {
        return objectList.add(element)
    }

    override fun add(index: Int, element: Any?) {
        return objectList.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        return objectList.addAll(index, elements)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // The cast picks the Iterable overload of addAll; containsAll and removeAll use the same
        // cast.
        return objectList.addAll(elements as Iterable<Any?>)
    }

    override fun clear() {
        objectList.clear()
    }

    override fun contains(element: Any?): Boolean {
        return objectList.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return objectList.containsAll(elements as Iterable<Any?>)
    }

    override fun get(index: Int): Any? {
        // Checked here so that an out-of-range index gets the message with the size in it; for
        // example, index 3 on a size-3 list is rejected.
        checkIndex(index)
        return objectList[index]
    }

    override fun indexOf(element: Any?): Int {
        return objectList.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return objectList.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        // Starts at position 0 and works through this wrapper.
        return ListCursorIterator(this, 0)
    }

    override fun lastIndexOf(element: Any?): Int {
        return objectList.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return ListCursorIterator(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return ListCursorIterator(this, index)
    }

    override fun remove(element: Any?): Boolean {
        return objectList.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return objectList.removeAll(elements as Iterable<Any?>)
    }

    override fun removeAt(index: Int): Any? {
        checkIndex(index)
        return objectList.removeAt(index)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        // Passes the Collection as is, without the Iterable cast used elsewhere.
        return objectList.retainAll(elements)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIndex(index)
        return objectList.set(index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Example: on size 5, (2, 5) and (5, 5) pass, while (3, 2) and (0, 6) throw.
        checkSubIndex(fromIndex, toIndex)
        return ObjectSubList(this, fromIndex, toIndex)
    }

    // Rejects indices outside [0, size)
    private fun checkIndex(index: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for size $size")
        }
    }

    // Rejects ranges that do not lie within [0, size]
    private fun checkSubIndex(fromIndex: Int, toIndex: Int) {
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("Range [$fromIndex, $toIndex) is out of bounds for size $size")
        }
    }
}
