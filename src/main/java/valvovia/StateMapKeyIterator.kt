/*
 * Yields the keys of a SnapshotStateMap, using the shared cursor from StateMapIteratorBase.
 */
package valvovia

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class StateMapKeyIterator(
    map: SnapshotStateMap<out Any?, Any?>,
    iterator: Iterator<*>
) : StateMapIteratorBase(map, iterator), MutableIterator<Any?> {

    override fun next(): Any? {
        // With no current entry, next throws instead of advancing.
        val currentEntry = current ?: throw IllegalStateException()
        advance()
        return currentEntry.key
    }
}
