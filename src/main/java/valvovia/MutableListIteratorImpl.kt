/*
 * Walks a mutable list both ways through a cursor that sits between elements, and edits the list
 * in place at that cursor.
 */
package valvovia

/**
 * Mutable list iterator over [list], starting at [index].
 */
internal class MutableListIteratorImpl(
	private val list: MutableList<Any?>,
	private var index: Int,
) : MutableListIterator<Any?> {

	private var last: Int = -1

	override fun hasNext(): Boolean = index < list.size

	override fun hasPrevious(): Boolean = index > 0

	override fun nextIndex(): Int = index

	override fun previousIndex(): Int = index - 1

	override fun next(): Any? {
		last = index
		return list[index++]
	}

	override fun previous(): Any? {
		last = --index
		return list[index]
	}

	override fun add(element: Any?) {
		list.add(index++, element)
	}

	override fun remove() {
		list.removeAt(last)
		// After next(), last is index - 1, so the cursor steps back; after previous(), last equals
		// index, so the cursor stays.
		if (last < index) index--
		last = -1
	}

	override fun set(element: Any?) {
		list[last] = element
	}
}
