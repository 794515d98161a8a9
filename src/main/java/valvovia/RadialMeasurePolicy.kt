/*
 * Measures every child with a minimum size of zero. The selector and inner-circle children go at
 * one anchor point, and all other children are spread evenly on a circle around it. The radius and
 * both anchor coordinates equal maxHeight times fraction. Placement order puts the content above
 * the selector and the inner circle above both.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// Measure policy that positions items radially in a circle
class RadialMeasurePolicy(
    val fraction: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val offset = constraints.maxHeight * fraction

        // Children are measured without a minimum size.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val contents = measurables
            .filter { it.layoutId != LayoutTag.Selector && it.layoutId != LayoutTag.InnerCircle }
            .map { it.measure(looseConstraints) }

        val selectorMeasurable = measurables.firstOrNull { it.layoutId == LayoutTag.Selector }
        val innerCircle = measurables.firstOrNull { it.layoutId == LayoutTag.InnerCircle }

        // With no content children this float division yields Infinity, but the placement loop
        // then never runs.
        val sector = 2 * PI.toFloat() / contents.size
        val selectorPlaceable = selectorMeasurable?.measure(looseConstraints)
        val innerCirclePlaceable = innerCircle?.measure(looseConstraints)

        // The layout reports the minimum constraints as its own size.
        return layout(
            width = constraints.minWidth,
            height = constraints.minHeight,
        ) {
            selectorPlaceable?.place(offset.toInt(), offset.toInt())
            contents.forEachIndexed { index, placeable ->
                val angle = index * sector - PI / 2
                // Angles start at -π/2, so index 0 sits straight up. For example, maxHeight 400,
                // fraction 0.25 and four items give offset 100 and top-left corners (100,0),
                // (200,100), (100,200) and (0,100).
                val dx = (cos(angle) * offset).toInt()
                val dy = (sin(angle) * offset).toInt()

                placeable.place(offset.toInt() + dx, offset.toInt() + dy)
            }
            innerCirclePlaceable?.place(offset.toInt(), offset.toInt())
        }
    }
}
