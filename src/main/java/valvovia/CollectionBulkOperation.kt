/*
 * Wraps one bulk call on the collection's b member as a function: kind 0 adds, 1 checks
 * containment, 2 removes, and any other kind retains only the given elements.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableCollection

internal class CollectionBulkOperation(
    private val collection: ConcurrentMutableCollection<Any?>,
    private val others: Collection<Any?>,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> collection.b.addAll(others)
            1 -> collection.b.containsAll(others)
            2 -> collection.b.removeAll(others)
            else -> collection.b.retainAll(others)
        }
    }
}
