/*
 * Lays out a tab's text and icon. The text is measured with its minimum height relaxed to 0 and
 * the icon with the incoming constraints. The width is the wider child, and the height is one of
 * two fixed values. Both placeables, the size and the text's baselines go to TextIconPlacement.
 */
package valvovia

import androidx.compose.material.TabKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** Measures a tab's "text" and "icon" children; the height depends on whether both are present. */
class TextIconMeasurePolicy(
    val text: (@Composable () -> Unit)?,
    val icon: (@Composable () -> Unit)?
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val textPlaceable: Placeable? = if (text != null) {
            // first throws NoSuchElementException if text is non-null but no child has the
            // layoutId "text".
            measurables.first { it.layoutId == "text" }.measure(constraints.copy(minHeight = 0))
        } else {
            null
        }
        val iconPlaceable: Placeable? = if (icon != null) {
            measurables.first { it.layoutId == "icon" }.measure(constraints)
        } else {
            null
        }
        // For example, text 120 px wide and an icon 48 px wide give width 120; with neither child
        // the width is 0.
        val width = Math.max(textPlaceable?.width ?: 0, iconPlaceable?.width ?: 0)
        // The children's measured heights are ignored here, and TabKt.b is used only when both
        // children exist.
        val height = (if (textPlaceable != null && iconPlaceable != null) TabKt.b else TabKt.a).roundToPx()
        // Both baselines are null when there is no text.
        val firstBaseline = textPlaceable?.get(FirstBaseline)
        val lastBaseline = textPlaceable?.get(LastBaseline)
        return layout(width, height, emptyMap(), TextIconPlacement(textPlaceable, iconPlaceable, this, width, height, firstBaseline, lastBaseline, 1))
    }
}
