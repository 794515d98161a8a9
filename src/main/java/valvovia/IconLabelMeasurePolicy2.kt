/*
 * Measures a navigation-bar item from children picked by layoutId: first the icon, then an
 * indicator ripple sized to the padded icon, then an optional indicator whose width is that size
 * scaled by iconScale, and, when a label lambda is given, the label. Placement is handed to the
 * NavigationBarKt icon-only or label-and-icon placement helper. A missing icon, a missing ripple,
 * or a missing label child when a label lambda exists ends measurement with
 * NoSuchElementException.
 */
package valvovia

import androidx.compose.material3.NavigationBarKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.times
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

/**
 * iconScale is read inside measure, so a new value takes effect on the next measurement pass.
 */
class IconLabelMeasurePolicy2(
    private val iconScale: () -> Float,
    private val label: (@Composable() () -> Unit)?,
    private val alwaysShowLabel: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Negative scale values are clamped to 0, which gives a zero-width indicator. The clamped
        // value is also passed to the label-and-icon placement.
        val originalIconWidth = iconScale().coerceAtLeast(0f)
        // Dropping the minimums lets the icon and label keep their own size instead of being
        // stretched to the item's minimum.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        var measuredIcon: Placeable? = null
        var measuredLabel: Placeable? = null
        
        var i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            if (measurable.layoutId == "icon") {
                measuredIcon = measurable.measure(looseConstraints)
                val itemWidth = measuredIcon.width + (2 * NavigationBarKt.d).roundToPx()
                // For example, an itemWidth of 64 px and a scale of 0.5 give a 32 px indicator. At
                // scale 1 the indicator matches the ripple width.
                val indicatorWidth = (itemWidth * originalIconWidth).roundToInt()
                // The ripple and the indicator share this height: the icon height plus twice the
                // vertical indicator padding, rounded to pixels.
                val itemHeight = measuredIcon.height + (2 * NavigationBarKt.getIndicatorVerticalPadding()).roundToPx()
                
                var j = 0
                while (j < measurables.size) {
                    val subMeasurable = measurables[j]
                    if (subMeasurable.layoutId == "indicatorRipple") {
                        // Fixed constraints force the ripple to exactly the padded icon size,
                        // whatever constraints come in.
                        val indicatorRippleConstraints = Constraints.fixed(itemWidth, itemHeight)
                        val measuredIndicatorRipple = subMeasurable.measure(indicatorRippleConstraints)
                        // The indicator is optional. If no child has that id, null is passed to
                        // the placement helpers.
                        var measuredIndicator: Placeable? = null
                        var k = 0
                        while (k < measurables.size) {
                            val subMeasurable2 = measurables[k]
                            if (subMeasurable2.layoutId == "indicator") {
                                val indicatorConstraints = Constraints.fixed(indicatorWidth, itemHeight)
                                measuredIndicator = subMeasurable2.measure(indicatorConstraints)
                                break
                            }
                            k++
                        }
                        // The label child is looked for only when a label lambda exists, and then
                        // it must be present.
                        if (label != null) {
                            var k2 = 0
                            while (k2 < measurables.size) {
                                val subMeasurable3 = measurables[k2]
                                if (subMeasurable3.layoutId == "label") {
                                    measuredLabel = subMeasurable3.measure(looseConstraints)
                                    break
                                } else {
                                    k2++
                                }
                            }
                            if (k2 >= measurables.size) {
                                throw NoSuchElementException("Collection contains no element matching the predicate.")
                            }
                        }
                        // The result is returned from inside the ripple search, so the first child
                        // with each id is used and later children with the same id are never
                        // measured.
                        return if (label == null) {
                            NavigationBarKt.`_access$placeIcon_X9ElhV4`(this, measuredIcon, measuredIndicatorRipple, measuredIndicator, constraints)
                        } else {
                            NavigationBarKt.`_access$placeLabelAndIcon_zUg2_y0`(this, measuredLabel as Placeable, measuredIcon, measuredIndicatorRipple, measuredIndicator, constraints, alwaysShowLabel, originalIconWidth)
                        }
                    }
                    j++
                }
                // Reached only when an icon exists but no child is tagged indicatorRipple.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            i++
        }
        // Reached only when no child is tagged icon.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
