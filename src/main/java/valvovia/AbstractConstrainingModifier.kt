/*
 * Base for a Compose layout modifier whose subclasses decide what constraints the wrapped child is
 * measured with. During measurement, measure asks the subclass for the child constraints. It then
 * optionally clamps them into the incoming constraints, measures the child and reports exactly the
 * child's size. Intrinsic size queries skip this logic and go straight to the child.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

abstract class AbstractConstrainingModifier : Modifier.Node(), LayoutModifierNode {

    /**
     * Called first on every measure pass, before shouldConstrainChild. The returned constraints
     * may lie outside the incoming ones.
     */
    abstract fun calculateChildConstraints(measurable: Measurable, constraints: Constraints): Constraints

    abstract fun shouldConstrainChild(): Boolean

    /**
     * Intrinsic queries ignore calculateChildConstraints, so parents see the child's own intrinsic
     * sizes.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.maxIntrinsicHeight(i)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.maxIntrinsicWidth(i)
    }

    final override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val newConstraints = calculateChildConstraints(measurable, constraints)
        // Clamping pulls each bound into the incoming range. For example, incoming maxWidth 100
        // with a requested minWidth 150 gives minWidth 100. Without clamping, the child may report
        // a size the parent never allowed.
        val checkedConstraints = if (shouldConstrainChild()) constraints.constrain(newConstraints) else newConstraints
        val placeable = measurable.measure(checkedConstraints)
        // The layout takes the child's measured size, so this modifier adds no space of its own.
        return layout(placeable.width, placeable.height, placementBlock = PlacementLambda(placeable, 0, 10))
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.minIntrinsicHeight(i)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.minIntrinsicWidth(i)
    }
}
