/*
 * When invoked, forwards one of four calls, chosen by kind, to the inner iterator e of a
 * concurrent list iterator; the suppression lets this code reach e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import co.touchlab.stately.collections.ConcurrentMutableListIterator

class ListIteratorGetter(
    val kind: Int,
    val iterator: ConcurrentMutableListIterator<Any?>
) {
    operator fun invoke(): Any? {
        return when (kind) {
            0 -> iterator.e.hasPrevious()
            1 -> iterator.e.nextIndex()
            2 -> iterator.e.previous()
            else -> iterator.e.previousIndex()
        }
    }
}
