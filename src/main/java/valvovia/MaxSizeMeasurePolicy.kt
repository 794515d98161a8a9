/*
 * Measures every child with the parent's unchanged constraints, sizes the layout to the largest
 * child width and largest child height, and stacks all children at the top-left corner.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.`size`)
        var width = 0
        var height = 0

        for (i in 0 until measurables.`size`) {
            val placeable = measurables[i].measure(constraints)
            // Width and height are tracked separately, so children of 40 by 30 and 100 by 20 give
            // a 100 by 30 layout.
            width = maxOf(`width`, placeable.`width`)
            height = maxOf(`height`, placeable.`height`)
            placeables.add(placeable)
        }

        // Placing in list order draws later children over earlier ones, and with no children the
        // layout is 0 by 0.
        return layout(width = `width`, height = `height`) {
            placeables.`forEach` { placeable ->
                `placeable`.`place`(0, 0)
            }
        }
    }
}
