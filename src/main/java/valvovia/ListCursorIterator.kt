package valvovia

class ListCursorIterator(val list: MutableList<Any?>, startIndex: Int) : MutableListIterator<Any?> {
    /**
     * The cursor is the last returned index. A startIndex of 0 gives -1, so hasPrevious is false
     * and next() returns list[0].
     */
    var cursor: Int

    // Index of the element the last next() or previous() returned.
    private var last = -1

    override fun hasPrevious(): Boolean {
        return cursor >= 0
    }

    override fun previousIndex(): Int {
        return cursor
    }

    override fun previous(): Any? {
        last = cursor
        return list[cursor--]
    }

    override fun nextIndex(): Int {
        return cursor + 1
    }

    override fun hasNext(): Boolean {
        return cursor < list.size - 1
    }

    override fun next(): Any? {
        last = ++cursor
        return list[cursor]
    }

    override fun set(element: Any?) {
        list[last] = element
    }

    override fun remove() {
        list.removeAt(last)
        // After next(), stepping back keeps next() on the element that followed the removed one.
        if (last <= cursor) cursor--
        last = -1
    }

    override fun add(element: Any?) {
        list.add(++cursor, element)
    }

    init {
        cursor = startIndex - 1
    }
}
