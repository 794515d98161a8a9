/*
 * Measures the child whose layoutId is "Spacer" with its height capped by a token width converted
 * to pixels. Every other child is measured up to half the maximum height. The layout fills the
 * maximum constraints and leaves positioning to place.
 */
package valvovia

import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object SpacerMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Initial measurement
        val spacerMeasure = measurables.first { it.layoutId == "Spacer" }.measure(
            constraints = constraints.copy(
                minHeight = 0,
                maxHeight = TimePickerTokens.PeriodSelectorOutlineWidth.roundToPx(),
            )
        )

        // Main Measurement
        val contentMeasures = measurables.filterNot {
            it.layoutId == "Spacer"
        }.map {
            it.measure(
                constraints = constraints.copy(
                    minHeight = 0,
                    maxHeight = constraints.maxHeight / 2,
                ),
            )
        }

        // The layout size ignores the children's sizes and always takes the maximum constraints.
        val layoutHeight = constraints.maxHeight
        val layoutWidth = constraints.maxWidth

        return layout(
            width = layoutWidth,
            height = layoutHeight,
            placementBlock = {
                place(
                    contentMeasures = contentMeasures,
                    spacerMeasure = spacerMeasure,
                )
            },
        )
    }
}
