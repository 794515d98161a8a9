/*
 * Layout modifier that either places its child at the child's measured size or reports a zero-size
 * layout, depending on expand. Equality and hash depend only on expand, so two instances with the
 * same flag compare equal.
 */
package valvovia

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

class ConditionalLayoutModifier(
    @JvmField val expand: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun equals(other: Any?): Boolean {
        val modifier = other as? ConditionalLayoutModifier ?: return false
        return expand == modifier.expand
    }

    override fun hashCode(): Int = expand.hashCode()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child is measured in both branches, even when the result is collapsed to zero size.
        val placeable = measurable.measure(constraints)
        if (!expand) {
            return layout(0, 0, placementBlock = ZeroSizePlacement(4))
        }
        return layout(placeable.width, placeable.height, placementBlock = PlacementLambda6(placeable, 22))
    }
}
