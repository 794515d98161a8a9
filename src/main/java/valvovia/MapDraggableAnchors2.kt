/*
 * Implements DraggableAnchors over a map from each anchor value to its position. Queries on an
 * empty map or a missing key return NaN or null instead of throwing. The file-level suppressions
 * silence visibility errors on the library references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.DraggableAnchors
import kotlin.math.abs

internal class MapDraggableAnchors2<T>(
    private val anchors: Map<T, Float>
) : DraggableAnchors<T> {

    override val size: Int get() = anchors.size

    override fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun maxAnchor(): Float = anchors.values.maxOrNull() ?: Float.NaN

    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun hasAnchorFor(value: T) = anchors.containsKey(value)

    override fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { (_, anchor) -> abs(position - anchor) }?.key

    /**
     * Only anchors on the requested side count, because a negative delta scores infinity. Example:
     * at position 5 with anchors 0 and 10 and searchUpwards true, anchor 10 scores 5 and anchor 0
     * scores infinity, so 10 wins. If every anchor is on the wrong side, all scores tie at
     * infinity and the first entry is returned.
     */
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.minByOrNull { (_, anchor) ->
            val delta = if (searchUpwards) anchor - position else position - anchor
            when {
                delta < 0 -> Float.POSITIVE_INFINITY
                else -> delta
            }
        }?.key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors2<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode() = anchors.hashCode() * 31

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
