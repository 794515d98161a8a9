/*
 * Runs as the placement block of a text-field layout and uses sizes measured beforehand that are
 * captured in the constructor. With a label (inputField.element non-null), a minimized label sits
 * at the top and moves everything else down by its height. Otherwise the label's position is
 * interpolated by animationProgress. Without a label, each inner part gets its own vertical
 * position from TextFieldPaddings.calculateVerticalPosition. On both paths, icons are centred in
 * the height above the supporting text, and the order across is leading, prefix, text, suffix,
 * trailing.
 */
package valvovia

import androidx.compose.material3.internal.expandedAlignment
import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.minimizedAlignment
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Places the parts of a text field, with the label animated between its expanded and minimized
 * positions when there is one.
 */
class TextFieldPlacement2(
    val inputField: Ref.ObjectRef<Placeable?>,
    val minimized: Boolean,
    val paddings: TextFieldPaddings,
    val height: Int,
    val inputTopOffset: Int,
    val this_measure: MeasureScope,
    val width: Int,
    val constraintHeight: Int,
    val textFieldPlaceable: Placeable,
    val placeholderPlaceable: Placeable?,
    val leadingPlaceable: Placeable?,
    val trailingPlaceable: Placeable?,
    val prefixPlaceable: Placeable?,
    val suffixPlaceable: Placeable?,
    val fieldPlaceable: Placeable,
    val supportingPlaceable: Placeable?,
    val animationProgress: Float
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val placeable = inputField.element
            if (placeable != null) {
                // Start y of the label's vertical animation. In the single-line case the label is
                // centred: a 20 px label in a height of 56 gives (56 - 20) / 2 = 18.
                val centeredY = if (minimized) {
                    0
                } else if (paddings.singleLine) {
                    Alignment.CenterVertically.align(placeable.height, height)
                } else {
                    with(this_measure) { paddings.labelTopPadding.roundToPx() } + inputTopOffset
                }

                // labelEndY is the target y of the animation. topOffset puts the input below an
                // expanded label: inputTopOffset 8 and a 16 px label give 24.
                val labelEndY = if (minimized) 0 else inputTopOffset
                val topOffset = inputTopOffset + (if (minimized) 0 else placeable.height)

                val layoutDirection = this_measure.layoutDirection
                val labelPosition = paddings.labelPosition

                // A minimized label occupies the top strip, so the container and every part inside
                // it is moved down by the label height through y.
                val y = if (minimized) placeable.height else 0

                fieldPlaceable.place(0, y)

                // This height excludes the supporting text and any minimized label, so y +
                // contentHeight is the top of the supporting text. For example, constraintHeight
                // 100, supporting 16 and label 12 give 72, and the supporting text lands at 12 +
                // 72 = 84.
                val contentHeight = constraintHeight - supportingPlaceable.heightOrZero - (if (minimized) placeable.height else 0)

                if (leadingPlaceable != null) {
                    val centeredYOffset = Alignment.CenterVertically.align(leadingPlaceable.height, contentHeight)
                    leadingPlaceable.placeRelative(0, centeredYOffset + y)
                }

                val labelY = lerp(centeredY, labelEndY, animationProgress)
                // When minimized, both ends of the y animation are 0 and x uses the minimized
                // alignment over the full width, so animationProgress changes nothing on this
                // path.
                if (minimized) {
                    val align = labelPosition.minimizedAlignment.align(placeable.width, width, layoutDirection)
                    placeable.place(align, labelY)
                } else {
                    // place does not mirror for RTL, so the left inset is computed by hand: in RTL
                    // the trailing icon is on the left.
                    val widthOfLeadingIcon = if (layoutDirection == LayoutDirection.Ltr) {
                        leadingPlaceable.widthOrZero
                    } else {
                        trailingPlaceable.widthOrZero
                    }
                    val textWidth = width - leadingPlaceable.widthOrZero - trailingPlaceable.widthOrZero
                    // x is interpolated inside the gap between the icons. For example, with
                    // textWidth 200 and a 50 px label, alignments giving 0 and 75 at progress 0.4
                    // produce 30, and then the inset is added.
                    val expandedX = labelPosition.expandedAlignment.align(placeable.width, textWidth, layoutDirection) + widthOfLeadingIcon
                    val minimizedX = labelPosition.minimizedAlignment.align(placeable.width, textWidth, layoutDirection) + widthOfLeadingIcon
                    val lerped = lerp(expandedX, minimizedX, animationProgress)
                    placeable.place(lerped, labelY)
                }

                if (prefixPlaceable != null) {
                    prefixPlaceable.placeRelative(leadingPlaceable.widthOrZero, y + topOffset)
                }

                // Text and placeholder share one origin, so the placeholder is drawn over the
                // empty input.
                val textX = prefixPlaceable.widthOrZero + leadingPlaceable.widthOrZero
                val textY = y + topOffset
                textFieldPlaceable.placeRelative(textX, textY)
                if (placeholderPlaceable != null) {
                    placeholderPlaceable.placeRelative(textX, textY)
                }

                if (suffixPlaceable != null) {
                    // The suffix ends where the trailing icon starts: width 300, trailing 48 and
                    // suffix 20 give x 232.
                    suffixPlaceable.placeRelative(width - trailingPlaceable.widthOrZero - suffixPlaceable.width, textY)
                }

                if (trailingPlaceable != null) {
                    trailingPlaceable.placeRelative(
                        width - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, contentHeight) + y
                    )
                }

                if (supportingPlaceable != null) {
                    supportingPlaceable.placeRelative(0, y + contentHeight)
                }
            } else {
                // With no label nothing is shifted down, and the field container fills from the
                // origin.
                val density = this_measure.density
                fieldPlaceable.place(IntOffset.Zero)
                val contentHeight = constraintHeight - supportingPlaceable.heightOrZero
                // Converts the top padding from dp to px by multiplying by density: 16 dp at
                // density 2.5 gives 40.
                val topPadding = (paddings.paddingValues.calculateTopPadding().value * density).roundToInt()
                if (leadingPlaceable != null) {
                    leadingPlaceable.placeRelative(0, Alignment.CenterVertically.align(leadingPlaceable.height, contentHeight))
                }

                if (prefixPlaceable != null) {
                    // Prefix, text, placeholder and suffix each get a y computed from their own
                    // height, the content height and the top padding.
                    prefixPlaceable.placeRelative(
                        leadingPlaceable.widthOrZero,
                        TextFieldPaddings.calculateVerticalPosition(paddings, contentHeight, topPadding, prefixPlaceable)
                    )
                }

                val textX = leadingPlaceable.widthOrZero + prefixPlaceable.widthOrZero
                textFieldPlaceable.placeRelative(
                    textX,
                    TextFieldPaddings.calculateVerticalPosition(paddings, contentHeight, topPadding, textFieldPlaceable)
                )
                if (placeholderPlaceable != null) {
                    placeholderPlaceable.placeRelative(
                        textX,
                        TextFieldPaddings.calculateVerticalPosition(paddings, contentHeight, topPadding, placeholderPlaceable)
                    )
                }

                if (suffixPlaceable != null) {
                    suffixPlaceable.placeRelative(
                        width - trailingPlaceable.widthOrZero - suffixPlaceable.width,
                        TextFieldPaddings.calculateVerticalPosition(paddings, contentHeight, topPadding, suffixPlaceable)
                    )
                }

                // Icons stay centred in contentHeight on this path as well, independent of the
                // padding.
                if (trailingPlaceable != null) {
                    trailingPlaceable.placeRelative(
                        width - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, contentHeight)
                    )
                }

                if (supportingPlaceable != null) {
                    supportingPlaceable.placeRelative(0, contentHeight)
                }
            }
        }
    }
}
