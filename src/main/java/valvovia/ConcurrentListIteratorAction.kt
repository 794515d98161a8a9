package valvovia

import co.touchlab.stately.collections.ConcurrentMutableListIterator

/**
 * Defers an add (type 0) or set (any other type) of one value through the iterator's e member
 * until invoked.
 */
class ConcurrentListIteratorAction(
    private val iterator: ConcurrentMutableListIterator<Any?>,
    private val value: Any?,
    private val type: Int
) : Function0<Any> {
    override fun invoke() {
        when (type) {
            0 -> iterator.e.add(value)
            else -> iterator.e.set(value)
        }
    }
}
