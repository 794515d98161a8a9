package valvovia

import co.touchlab.stately.collections.ConcurrentMutableList

class ConcurrentListIndexLambda(
    val list: ConcurrentMutableList<Any?>,
    val element: Any?,
    val mode: Int,
) : () -> Int {
    // Mode 0 looks up the first index of the element, any other mode the last one.
    override fun invoke() = when (mode) {
        // Both lookups return -1 when the element is absent.
        0 -> list.d.indexOf(element)
        else -> list.d.lastIndexOf(element)
    }
}
