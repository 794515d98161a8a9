/*
 * Stacks children top to bottom at the widest child's width, spacing them so each item's first
 * baseline lies the matching spacings entry below the previous item's last baseline. Offsets are
 * computed in one measuring pass, stored, then reused for placement.
 */
package valvovia

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxOfOrNull

class BaselineSpacingMeasurePolicy(
    private val spacings: List<Dp>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Unbounded height lets each child report its natural height, while the width limits pass
        // through unchanged.
        val looseConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
        val placeables = measurables.fastMap { measurable ->
            measurable.measure(looseConstraints)
        }

        val width = placeables.fastMaxOfOrNull { it.width } ?: 0
        val yPositions = IntArray(placeables.size)

        var yCurrent = 0
        placeables.fastForEachIndexed { index, placeable ->
            val expectedSpacing = spacings[index].roundToPx()

            val currentBaseline = placeable[FirstBaseline]

            // Space below the previous item's last baseline.
            val previousTextlessSpacing = if (index > 0) {
                placeables[index - 1].let { previousItem ->
                    previousItem.height - previousItem[LastBaseline]
                }
            } else {
                0
            }

            val baselineDistance = expectedSpacing - currentBaseline
            // Clamped at zero so items never overlap. Example: spacing 32px, first baseline 16,
            // previous item 40 tall with last baseline 30 gives 32 - 16 - 10 = 6px.
            val spacingBefore = maxOf(0, baselineDistance - previousTextlessSpacing)

            yPositions[index] = yCurrent + spacingBefore
            yCurrent += spacingBefore + placeable.height
        }

        val totalHeight = yCurrent
        return layout(width, totalHeight) {
            placeables.fastForEachIndexed { index, placeable ->
                placeable.placeRelative(0, yPositions[index])
            }
        }
    }
}
