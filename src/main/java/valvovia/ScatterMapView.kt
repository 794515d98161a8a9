package valvovia

import androidx.collection.ScatterMap

class ScatterMapView(
    private val parent: ScatterMap<Any?, Any?>,
    private val kind: Int,
) : Set<Any?> {

    override val size: Int get() = parent.size

    override fun isEmpty(): Boolean = parent.isEmpty()

    /**
     * Kind 0 acts as the entry view, any other kind as the key view.
     */
    override operator fun contains(element: Any?): Boolean = when (kind) {
        0 -> element is Map.Entry<*, *> && parent[element.key] == element.value
        else -> parent.containsKey(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> elements.all {
            // A non-entry element is not contained, just as contains returns false for
            // it.
            val entry = it as? Map.Entry<*, *> ?: return@all false
            parent[entry.key] == entry.value
        }
        else -> elements.all { parent.containsKey(it) }
    }

    // Kind 0 iterates the map's entries, any other kind its keys
    override fun iterator(): Iterator<Any?> = kotlin.sequences.iterator {
        parent.forEach { key, value ->
            if (kind == 0) {
                // Entries are immutable snapshots, so the map cannot be changed through this view.
                yield(java.util.AbstractMap.SimpleImmutableEntry(key, value))
            } else {
                yield(key)
            }
        }
    }
}
