/*
 * Lays out an already measured text field: icons at the edges, prefix, input and suffix between
 * them, the label animated between resting and minimized spots, and an optional container below.
 * The label comes through a Ref so it may be null. Pixel offsets come from the measure policy's
 * paddings, label position and single-line flag; animationProgress blends the label's position,
 * and labelAbove takes the label out of the input row.
 */
package valvovia

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.internal.expandedAlignment
import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.minimizedAlignment
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Places the already measured parts of a text field.
 */
class TextFieldPlacement(
    val measurePolicy: TextFieldMeasurePolicy,
    val constraintHeight: Int,
    val width: Int,
    val leading: Placeable?,
    val trailing: Placeable?,
    val prefix: Placeable?,
    val suffix: Placeable?,
    val textField: Placeable,
    val label: Ref.ObjectRef<Placeable?>,
    val supporting: Placeable?,
    val indicator: Placeable,
    val container: Placeable?,
    val measureScope: MeasureScope,
    val labelAbove: Boolean,
    val animationProgress: Float
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placeScope: Placeable.PlacementScope) {
        val labelElement = label.element
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        // Icon padding is in dp, so it is converted once here to subtract from the pixel paddings
        // below.
        val iconPaddingPx = with(measureScope) { measurePolicy.horizontalIconPadding.toPx() }
        val labelPosition = measurePolicy.labelPosition
        val paddingValues = measurePolicy.paddingValues

        // a label placed above the field shifts everything else down by its height
        val topIndicatorPosition = if (labelAbove) labelElement.heightOrZero else 0

        with(placeScope) {
            // The indicator is placed at x 0, under the label when the label sits above.
            indicator.place(0, topIndicatorPosition)

            // Height of the input row; for example 120 total, a 40 container and a 20 label above
            // leave 60.
            val actualHeightInputField =
                constraintHeight - container.heightOrZero -
                    (if (labelAbove) labelElement.heightOrZero else 0)
            // Top padding in whole pixels, used as a multi-line label's resting y and by
            // calculateVerticalPosition.
            val topPadding = (paddingValues.calculateTopPadding().value * density).roundToInt()

            // place leading icon
            if (leading != null) {
                leading.placeRelative(
                    0,
                    Alignment.CenterVertically.align(leading.height, actualHeightInputField) +
                        topIndicatorPosition
                )
            }

            // place label
            if (labelElement != null) {
                // Label y at progress 0: the top when above, centered in the row for single-line
                // fields, otherwise the top padding.
                val startPositionLabel = when {
                    labelAbove -> 0
                    measurePolicy.singleLine ->
                        Alignment.CenterVertically.align(labelElement.height, actualHeightInputField)
                    else -> topPadding
                }
                // When minimized, a label inside the field rises by half its height to straddle
                // the top edge; a 20 px label ends at y -10.
                val endPositionLabel = if (labelAbove) 0 else -(labelElement.height / 2)
                // With progress 0.5, a start of 30 and an end of -10 give y 10.
                val labelY = lerp(startPositionLabel, endPositionLabel, animationProgress)

                // Uses place rather than placeRelative, since the alignment already receives the
                // layout direction.
                if (labelAbove) {
                    labelElement.place(
                        labelPosition.minimizedAlignment.align(labelElement.width, width, layoutDirection),
                        labelY
                    )
                } else {
                    val startPadding = paddingValues.calculateStartPadding(layoutDirection).value * density
                    val endPadding = paddingValues.calculateEndPadding(layoutDirection).value * density
                    // space taken at each side while the label is expanded
                    val expandedStart = if (leading == null) {
                        startPadding
                    } else {
                        (startPadding - iconPaddingPx).coerceAtLeast(0f) + leading.width
                    }
                    val expandedEnd = if (trailing == null) {
                        endPadding
                    } else {
                        (endPadding - iconPaddingPx).coerceAtLeast(0f) + trailing.width
                    }
                    // Offsets come from the side that starts the line, because place does not
                    // mirror for right-to-left layouts.
                    val minimizedOffset = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
                    val expandedOffset = if (layoutDirection == LayoutDirection.Ltr) expandedStart else expandedEnd
                    // The x value blends the expanded spot, aligned in the width between icons,
                    // with the minimized one, aligned between paddings, and rounds only after the
                    // float lerp.
                    labelElement.place(
                        lerp(
                            labelPosition.expandedAlignment.align(
                                labelElement.width,
                                width - (expandedStart + expandedEnd).roundToInt(),
                                layoutDirection
                            ) + expandedOffset,
                            labelPosition.minimizedAlignment.align(
                                labelElement.width,
                                width - (startPadding + endPadding).roundToInt(),
                                layoutDirection
                            ) + minimizedOffset,
                            animationProgress
                        ).roundToInt(),
                        labelY
                    )
                }
            }

            // place prefix
            if (prefix != null) {
                // Prefix, input, supporting text and suffix all take their y from
                // calculateVerticalPosition with the same row height, top padding and label.
                prefix.placeRelative(
                    leading.widthOrZero,
                    TextFieldMeasurePolicy.calculateVerticalPosition(
                        topIndicatorPosition,
                        measurePolicy,
                        actualHeightInputField,
                        topPadding,
                        labelElement,
                        prefix
                    )
                )
            }

            // widthOrZero counts a missing leading icon or prefix as 0 width.
            val inputStart = leading.widthOrZero + prefix.widthOrZero

            // place input
            textField.placeRelative(
                inputStart,
                TextFieldMeasurePolicy.calculateVerticalPosition(
                    topIndicatorPosition,
                    measurePolicy,
                    actualHeightInputField,
                    topPadding,
                    labelElement,
                    textField
                )
            )

            // place supporting
            if (supporting != null) {
                supporting.placeRelative(
                    inputStart,
                    TextFieldMeasurePolicy.calculateVerticalPosition(
                        topIndicatorPosition,
                        measurePolicy,
                        actualHeightInputField,
                        topPadding,
                        labelElement,
                        supporting
                    )
                )
            }

            // place suffix
            if (suffix != null) {
                // Ends where the trailing icon begins; placeRelative mirrors this for
                // right-to-left layouts.
                suffix.placeRelative(
                    width - trailing.widthOrZero - suffix.width,
                    TextFieldMeasurePolicy.calculateVerticalPosition(
                        topIndicatorPosition,
                        measurePolicy,
                        actualHeightInputField,
                        topPadding,
                        labelElement,
                        suffix
                    )
                )
            }

            // place trailing icon
            if (trailing != null) {
                // Flush with the right edge and centered in the row like the leading icon.
                trailing.placeRelative(
                    width - trailing.width,
                    Alignment.CenterVertically.align(trailing.height, actualHeightInputField) +
                        topIndicatorPosition
                )
            }

            // place container
            if (container != null) {
                // Placed under the input row, which is why its height was excluded from
                // actualHeightInputField.
                container.placeRelative(0, topIndicatorPosition + actualHeightInputField)
            }
        }
    }
}
