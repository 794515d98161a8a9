/*
 * Serves two composable roles chosen by caseIndex. Case 0 lays out a child inside horizontal
 * padding. Any other case shows a small text that appendInt builds from the padding and a plus
 * sign.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp

internal class TabBadgeLayout(
    private val padding: Int,
    private val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Composable
    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = obj1 as MeasureScope
                val measurable = obj2 as Measurable
                val constraints = obj3 as Constraints

                // Measure with the padding removed on both sides, then add it back to the width
                val horizontal = padding * 2
                // With padding 8 and a max width of 100, the child is measured at most 84 wide,
                // and an 84-wide child yields a 100-wide layout.
                val placeable = measurable.measure(constraints.offset(-horizontal, 0))

                scope.layout(
                    placeable.width + horizontal,
                    placeable.height,
                    placementBlock = PlacementAction(placeable, padding, 2)
                )
            }
            else -> {
                val scope = obj1 as RowScope

                Text(
                    text = padding.appendInt("+"),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.W400
                )
                // Both branches must yield a value: case 0 returns the layout result, and this
                // branch returns Unit.
                Unit
            }
        }
    }
}
