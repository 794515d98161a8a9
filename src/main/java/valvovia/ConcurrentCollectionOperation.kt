package valvovia

import co.touchlab.stately.collections.ConcurrentMutableCollection

/** Runs add (0), contains (1) or remove (any other) of [element] on the backing collection. */
class ConcurrentCollectionOperation(
    val collection: ConcurrentMutableCollection<Any?>,
    val element: Any?,
    val operation: Int,
) : () -> Any {

    /**
     * Each branch returns the Boolean from the call, boxed as Any.
     */
    override fun invoke(): Any {
        when (operation) {
            0 -> return collection.b.add(element)
            1 -> return collection.b.contains(element)
            else -> return collection.b.remove(element)
        }
    }
}
