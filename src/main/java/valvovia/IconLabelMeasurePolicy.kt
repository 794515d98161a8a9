/*
 * Measures a layout child with id "icon" and, when labelPlacer is set, a child with id "label",
 * then passes the placeables to placement helpers from the material BottomNavigation or
 * NavigationRail files. Variant 0 uses the bottom-navigation helpers and any other value uses the
 * navigation-rail ones. Both branches measure in the same way and differ only in which helper
 * places the result. This policy only tests labelPlacer against null; gap is passed on to the
 * label-and-icon placement.
 */
package valvovia

import androidx.compose.material.BottomNavigationKt
import androidx.compose.material.NavigationRailKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class IconLabelMeasurePolicy(
    val labelPlacer: Function2<Any?, Any?, Any?>?,
    val gap: Float,
    val variant: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The icon child is required in every variant; when it is missing,
        // ExceptionFactory.newException builds the exception that is thrown here.
        val measurable = measurables.firstOrNull { it.layoutId == "icon" }
            ?: throw ExceptionFactory.newException("Collection contains no element matching the predicate.")
        return when (variant) {
            0 -> {
                val measured: Placeable = measurable.measure(constraints)
                // The label child is looked up only when labelPlacer is non-null, and it must then
                // exist. Its minHeight is reset to 0, so with incoming constraints of minHeight 56
                // the label may measure anywhere from 0 up to the maximum height.
                val labelMeasured: Placeable? = if (labelPlacer != null) {
                    (measurables.firstOrNull { it.layoutId == "label" }
                        ?: throw ExceptionFactory.newException("Collection contains no element matching the predicate."))
                        .measure(constraints.copy(minHeight = 0))
                } else {
                    null
                }
                when {
                    // In the else branch labelMeasured is non-null because it was measured under
                    // the same labelPlacer test.
                    labelPlacer == null -> BottomNavigationKt.`_access$placeIcon_3p2s80s`(this, measured, constraints)
                    else -> BottomNavigationKt.`_access$placeLabelAndIcon_DIyivk0`(this, labelMeasured!!, measured, constraints, gap)
                }
            }
            else -> {
                // Same measuring as variant 0, but placement goes through the NavigationRail
                // helpers.
                val measured: Placeable = measurable.measure(constraints)
                val labelMeasured: Placeable? = if (labelPlacer != null) {
                    (measurables.firstOrNull { it.layoutId == "label" }
                        ?: throw ExceptionFactory.newException("Collection contains no element matching the predicate."))
                        .measure(constraints.copy(minHeight = 0))
                } else {
                    null
                }
                when {
                    labelPlacer == null -> NavigationRailKt.`_access$placeIcon_3p2s80s`(this, measured, constraints)
                    else -> NavigationRailKt.`_access$placeLabelAndIcon_DIyivk0`(this, labelMeasured!!, measured, constraints, gap)
                }
            }
        }
    }
}
