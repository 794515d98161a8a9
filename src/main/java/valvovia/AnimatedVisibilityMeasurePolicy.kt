/*
 * Lays out children stacked on one another: each child is measured with the incoming constraints,
 * the layout takes the largest child width and the largest child height, and the placeables go to
 * PlaceAllPlaceablesAction as the placement block. The measured size is also written into
 * visibilityScope.targetSize. Once a lookahead pass has run, only lookahead passes write it, so
 * later main passes do not overwrite the lookahead target. The four intrinsic queries follow the
 * same rule of taking the largest child value, with 0 when there are no children.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.math.max

class AnimatedVisibilityMeasurePolicy(
    val visibilityScope: AnimatedVisibilityScopeImpl,
) : MeasurePolicy {
    /**
     * Set by the first lookahead measure and never cleared in this class; while it is false, every
     * measure pass writes targetSize.
     */
    var lookaheadPassed = false

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)

        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until measurables.size) {
            // Children share the unchanged constraints, so their sizes can differ; for children of
            // 100x40 and 60x80 the layout is 100x80.
            val placeable = measurables[i].measure(constraints)
            maxWidth = max(maxWidth, placeable.width)
            maxHeight = max(maxHeight, placeable.height)

            placeables += placeable
        }

        when {
            isLookingAhead -> {
                lookaheadPassed = true
                visibilityScope.targetSize.value = IntSize(maxWidth, maxHeight)
            }

            // Without any lookahead, the main pass size is the only source for targetSize.
            !lookaheadPassed -> {
                visibilityScope.targetSize.value = IntSize(maxWidth, maxHeight)
            }
        }

        return layout(
            maxWidth,
            maxHeight,
            placementBlock = PlaceAllPlaceablesAction(placeables),
        )
    }

    /**
     * Returns the tallest child's minimum height at the given width; for heights of 20, 35 and 10
     * the result is 35.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        var maxIntrinsicHeight = 0
        if (measurables.isNotEmpty()) {
            maxIntrinsicHeight = measurables[0].minIntrinsicHeight(width)
            for (i in 1..measurables.lastIndex) {
                maxIntrinsicHeight = max(
                    maxIntrinsicHeight,
                    measurables[i].minIntrinsicHeight(width),
                )
            }
        }
        return maxIntrinsicHeight
    }

    /**
     * Same maximum-over-children rule for widths, starting from the first child so that an empty
     * list stays 0.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        var maxIntrinsicWidth = 0
        if (measurables.isNotEmpty()) {
            maxIntrinsicWidth = measurables[0].minIntrinsicWidth(height)
            for (i in 1..measurables.lastIndex) {
                maxIntrinsicWidth = max(
                    maxIntrinsicWidth,
                    measurables[i].minIntrinsicWidth(height),
                )
            }
        }
        return maxIntrinsicWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        var maxIntrinsicHeight = 0
        if (measurables.isNotEmpty()) {
            maxIntrinsicHeight = measurables[0].maxIntrinsicHeight(width)
            for (i in 1..measurables.lastIndex) {
                maxIntrinsicHeight = max(
                    maxIntrinsicHeight,
                    measurables[i].maxIntrinsicHeight(width),
                )
            }
        }
        return maxIntrinsicHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        var maxIntrinsicWidth = 0
        if (measurables.isNotEmpty()) {
            maxIntrinsicWidth = measurables[0].maxIntrinsicWidth(height)
            for (i in 1..measurables.lastIndex) {
                maxIntrinsicWidth = max(
                    maxIntrinsicWidth,
                    measurables[i].maxIntrinsicWidth(height),
                )
            }
        }
        return maxIntrinsicWidth
    }
}
