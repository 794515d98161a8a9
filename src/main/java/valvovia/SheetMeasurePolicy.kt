/*
 * Measures and places the four slots of a sheet layout, and the layout takes the full incoming
 * maximum size. Slots are read by index: top bar, sheet, scrim, drag handle. They are placed scrim
 * first, then top bar, sheet and drag handle, so later slots draw on top. The sheet's vertical
 * position comes from the sheet state's offset. The drag handle is centred horizontally just below
 * the top bar.
 */
package valvovia

import androidx.compose.material3.SheetState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class `SheetMeasurePolicy`(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // measurables must hold at least four slot lists in this order, or indexing throws.
        val topBarMeasurables = measurables[0]
        val sheetMeasurables = measurables[1]
        val scrimMeasurables = measurables[2]
        val dragHandleMeasurables = measurables[3]

        val sheetWidth = constraints.maxWidth
        val sheetHeight = constraints.maxHeight

        // Zero minimums let each child be smaller than the full layout.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        /*
         * Scrim measure
         */
        val scrims = scrimMeasurables.map { measurable ->
            measurable.measure(looseConstraints)
        }

        /*
         * TopBar measure
         */
        val topBars = topBarMeasurables.map { measurable ->
            measurable.measure(looseConstraints)
        }
        // This is the tallest top bar, or 0 when the slot is empty.
        val topBarHeight = topBars.maxOfOrNull { it.height } ?: 0

        /*
         * Sheet measure, limited to the height left below the top bar
         */
        val sheetConstraints = looseConstraints.copy(
            maxHeight = sheetHeight - topBarHeight,
        )
        // Sheets are capped at the height below the top bar. For example, a max height of 800 and
        // a top bar of 56 leave 744.
        val sheets = sheetMeasurables.map { measurable ->
            measurable.measure(sheetConstraints)
        }

        /*
         * DragHandle measure
         */
        val dragHandles = dragHandleMeasurables.map { measurable ->
            measurable.measure(looseConstraints)
        }

        return layout(
            width = sheetWidth,
            height = sheetHeight,
        ) {
            scrims.forEach { scrim ->
                scrim.placeRelative(
                    x = 0,
                    y = 0,
                )
            }

            topBars.forEach { topBar ->
                topBar.placeRelative(
                    x = 0,
                    y = 0,
                )
            }

            sheets.forEach { sheet ->
                val sheetYPosition = sheetState.requireOffset()
                // A NaN offset falls back to placing the sheet at the top edge.
                if (sheetYPosition.isNaN()) {
                    sheet.placeRelative(
                        x = 0,
                        y = 0,
                    )
                } else {
                    // The offset is rounded to whole pixels. For example, 312.6 is placed at y
                    // 313.
                    sheet.placeRelative(
                        x = 0,
                        y = sheetYPosition.roundToInt(),
                    )
                }
            }

            dragHandles.forEach { dragHandle ->
                dragHandle.placeRelative(
                    x = (sheetWidth - dragHandle.width) / 2,
                    y = topBarHeight,
                )
            }
        }
    }
}
