/*
 * Packages one change to list.d as a no-argument function: opType 0 inserts one element, 1
 * replaces one element, and any other value inserts a whole collection.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableList

class ConcurrentListOperation<T>(
    val list: ConcurrentMutableList<T>,
    val index: Int,
    val element: Any?,
    val opType: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (opType) {
        0 -> list.d.add(index, element as T)
        1 -> list.d.set(index, element as T)
        else -> list.d.addAll(index, element as Collection<T>)
    }
}
