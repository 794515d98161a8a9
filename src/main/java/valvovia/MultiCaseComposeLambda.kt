/*
 * Function object that runs one of several unrelated Compose operations on an untyped argument,
 * chosen by caseIndex and using dimension as its value. Each case casts p to the type it expects,
 * so the wrong type for an index throws ClassCastException. Cases return a changed Constraints or
 * Modifier, a Boolean, or Unit after setting anchors or a graphics layer property.
 */
package valvovia

import androidx.compose.foundation.layout.padding
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt
import androidx.compose.foundation.gestures.DraggableAnchorsConfig as FoundationDraggableAnchorsConfig
import androidx.compose.material3.DrawerValue as Material3DrawerValue
import androidx.compose.material3.internal.DraggableAnchorsConfig as Material3DraggableAnchorsConfig

class MultiCaseComposeLambda(
    val dimension: Float,
    val caseIndex: Int
) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        return when (caseIndex) {
            // Clears the minimums, then shrinks the height by dimension rounded. For example,
            // 12.4f rounds to 12, and maxHeight drops by 12 but not below 0.
            0 -> (p as Constraints)
                .copy(minWidth = 0, minHeight = 0)
                .offset(vertical = -dimension.roundToInt())
            // Drawer anchors: Closed at the dimension offset, Open at 0.
            1 -> with(p as DraggableAnchorsConfig<DrawerValue>) {
                DrawerValue.Closed at dimension
                DrawerValue.Open at 0f
            }
            2 -> with(p as FoundationDraggableAnchorsConfig<Material3DrawerValue>) {
                Material3DrawerValue.Closed at dimension
                Material3DrawerValue.Open at 0f
            }
            // Alpha is 4(d−0.5)², which gives 1 at d=0 or d=1, 0 at d=0.5, and 0.25 at d=0.25.
            3 -> {
                (p as GraphicsLayerScope)
                    .alpha = 4 * (dimension - 0.5f) * (dimension - 0.5f)
                Unit
            }
            4 -> (p as Modifier)
                .padding(end = dimension.dp)
            5 -> (p as Modifier)
                .padding(horizontal = dimension.dp)
            6 -> (p as Modifier)
                .padding(horizontal = dimension.dp)
            // True only for a fraction strictly between 0 and 1
            7 -> dimension.toDouble() in 0.0..1.0 && dimension !in arrayOf(0.0f, 1.0f)
            8 -> (p as Modifier)
                .layout(LayoutLambda(dimension, 6))

            // Boolean anchors: false at 0, true at dimension.
            9 -> with(p as DraggableAnchorsConfig<Boolean>) {
                false at 0f
                true at dimension
            }

            else -> with(p as Material3DraggableAnchorsConfig<WideNavigationRailValue>) {
                WideNavigationRailValue.Collapsed at dimension
                WideNavigationRailValue.Expanded at 0f
            }
        }
    }
}
