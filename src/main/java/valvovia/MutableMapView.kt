/*
 * Wraps a read or clear of a ConcurrentMutableMap as a no-argument function, and the int code is
 * checked only when invoke runs.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableCollection
import co.touchlab.stately.collections.ConcurrentMutableMap
import co.touchlab.stately.collections.ConcurrentMutableSet

// Runs one operation, chosen by `operation`, on the map's backing storage
private class MutableMapView<K, V>(
    private val map: ConcurrentMutableMap<K, V>,
    private val operation: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (operation) {
            0 -> map.b.clear()
            1 -> ConcurrentMutableSet(map, map.b.entries)
            2 -> map.b.isEmpty()
            // Codes 1 and 3 return set views, and any code outside 0 to 4 falls through to the
            // values collection; each view is wrapped together with the map.
            3 -> ConcurrentMutableSet(map, map.b.keys)
            4 -> map.b.size
            else -> ConcurrentMutableCollection(map, map.b.values)
        }
}
