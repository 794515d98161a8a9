/*
 * Backs a draggable component's anchors with a map from anchor key to pixel position. Lookups read
 * the map directly and return NaN when an anchor or any anchor at all is missing. The
 * nearest-anchor searches walk every entry once and keep the first one at the smallest distance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.internal.DraggableAnchors

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : DraggableAnchors<T> {

    override fun positionOf(anchor: T): Float {
        val position = this.anchors[anchor]
        // An unknown anchor yields NaN rather than throwing, so callers must check hasAnchorFor or
        // handle NaN.
        return position ?: Float.NaN
    }

    override fun hasAnchorFor(anchor: T): Boolean {
        return this.anchors.containsKey(anchor)
    }

    /**
     * Only a strictly smaller distance replaces the current pick, so ties go to the earlier entry
     * in map order. For example, with A at 0, B at 100 and a position of 50, both are 50 away and
     * A is returned. An empty map returns null.
     */
    override fun closestAnchor(position: Float): T? {
        val iterator = this.anchors.entries.iterator()
        var closest: Map.Entry<T, Float>? = null
        if (iterator.hasNext()) {
            closest = iterator.next()
            if (iterator.hasNext()) {
                var closestDistance = Math.abs(position - closest.value)
                do {
                    val entry = iterator.next()
                    val distance = Math.abs(position - entry.value)
                    if (closestDistance.compareTo(distance) > 0) {
                        closest = entry
                        closestDistance = distance
                    }
                } while (iterator.hasNext())
            }
        }
        return closest?.key
    }

    /**
     * Anchors on the wrong side count as infinitely far. With anchors 0, 100 and 200, position 120
     * and searchUpwards true, the distances are inf, inf and 80, so 200 wins. If every anchor is
     * on the wrong side, all tie at infinity and the first entry is returned; a single-entry map
     * returns its only key without any check.
     */
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        val iterator = this.anchors.entries.iterator()
        var closest: Map.Entry<T, Float>? = null
        if (iterator.hasNext()) {
            closest = iterator.next()
            if (iterator.hasNext()) {
                val closestValue = closest.value
                var closestDistance = if (searchUpwards) closestValue - position else position - closestValue
                // Anchors on the wrong side of the position are never chosen over valid ones
                if (closestDistance < 0.0f) {
                    closestDistance = Float.POSITIVE_INFINITY
                }
                do {
                    val entry = iterator.next()
                    val entryValue = entry.value
                    var distance = if (searchUpwards) entryValue - position else position - entryValue
                    if (distance < 0.0f) {
                        distance = Float.POSITIVE_INFINITY
                    }
                    if (closestDistance.compareTo(distance) > 0) {
                        closest = entry
                        closestDistance = distance
                    }
                } while (iterator.hasNext())
            }
        }
        return closest?.key
    }

    override fun minAnchor(): Float {
        // An empty map gives NaN for both minAnchor and maxAnchor.
        val min = this.anchors.values.minOrNull()
        return min ?: Float.NaN
    }

    override fun maxAnchor(): Float {
        val max = this.anchors.values.maxOrNull()
        return max ?: Float.NaN
    }

    override val size: Int
        get() = this.anchors.size

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapDraggableAnchors<*>) {
            return false
        }
        // Equality depends only on the map contents, matching hashCode, which also derives solely
        // from the map.
        return this.anchors == other.anchors
    }

    override fun hashCode(): Int {
        return this.anchors.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors(" + this.anchors + ')'
    }
}
