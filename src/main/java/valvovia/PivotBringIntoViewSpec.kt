package valvovia

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.math.abs
import one.premier.composeatomic.tv.extensions.PremierPivotOffsets

class PivotBringIntoViewSpec(
    val pivotOffsets: () -> PremierPivotOffsets,
    minHeight: MutableState<Int>
) : BringIntoViewSpec {
    val minHeight: State<Int> = minHeight

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        // Children shorter than minHeight are never scrolled. Returning 0 leaves the container
        // where it is.
        if (size < minHeight.value) return 0f
        val (parentFraction, childFraction) = pivotOffsets()

        val pivot = parentFraction * containerSize
        val childPivot = childFraction * size

        // Example: container 1000, child 200, fractions 0.3 and 0.5. The pivot is 300 and the
        // child pivot is 100, so the target is 200. Since 1000 - 200 = 800 is at least 200, the
        // target is in bounds.
        val targetOffset = pivot - childPivot
        val targetOffsetOutOfBounds = containerSize - targetOffset < size

        val targetOffsetToUse: Float
        if (size > containerSize) {
            // The child element is bigger than the container, use targetOffset
            targetOffsetToUse = targetOffset
        } else if (!targetOffsetOutOfBounds) {
            // the child fits inside the container, use targetOffset as it won't cause it to go
            // outside the bounds
            targetOffsetToUse = targetOffset
        } else {
            // The target offset will make the child go past the end of the container.
            // Instead, align the child with the end of the container
            targetOffsetToUse = containerSize - size
        }

        val distance = offset - targetOffsetToUse
        // Distances under one pixel either way count as already aligned.
        return if (!(abs(distance) < 1f)) distance else 0f
    }
}
