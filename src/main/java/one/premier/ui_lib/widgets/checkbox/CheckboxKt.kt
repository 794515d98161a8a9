/*
 * Draws a square checkbox that the user toggles between the Empty and Filled types, or shows a
 * shimmering placeholder while in the Loading state. Checkbox turns the type and state into a
 * ToggleableState and an enabled flag, wires clicks to report the opposite type, and passes
 * everything to CheckboxImpl. CheckboxImpl animates two fractions from the ToggleableState and
 * picks colors by state and type. It then either draws the skeleton or paints the box and then the
 * check on a Canvas. The caller owns the type: a click only reports the new type through
 * onCheckedChange, and nothing changes until the caller passes that type back in.
 */
package one.premier.ui_lib.widgets.checkbox

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.shimmerEffect

@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    type: CheckboxProperties.Type = CheckboxProperties.Type.Empty,
    state: CheckboxProperties.State = CheckboxProperties.State.Active,
    onCheckedChange: (CheckboxProperties.Type) -> Unit
) {
    // Any state other than Active, Loading included, disables clicks.
    val enabled = state == CheckboxProperties.State.Active
    val checked = type == CheckboxProperties.Type.Filled
    // ToggleableState(Boolean) yields only On or Off, so the Indeterminate branches in
    // CheckboxImpl are never reached through this function.
    val toggleableState = ToggleableState(checked)

    // Remembered so the same source survives recomposition; it is passed with a null indication,
    // so no ripple is drawn.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // A click switches the checkbox to the opposite type
    val onClick = remember(onCheckedChange, checked) {
        {
            // The lambda is keyed on checked and the callback, so it is rebuilt when either
            // changes and never reports a type computed from an older composition.
            onCheckedChange(if (checked) CheckboxProperties.Type.Empty else CheckboxProperties.Type.Filled)
        }
    }

    // Toggle handling comes before the padding, so the padded area around the box also reacts to
    // clicks.
    val borderModifier = modifier
        .triStateToggleable(
            state = toggleableState, onClick = onClick, interactionSource = interactionSource, indication = null, enabled = enabled, role = Role.Checkbox,
        )
        .padding(CheckboxTokens.CheckboxDefaultPadding)

    CheckboxImpl(
        modifier = borderModifier,
        checkboxState = toggleableState,
        colors = getDefaultCheckboxColors(PremierTheme.colorScheme), inProgress = state, checkboxType = type
    )
}

@Composable
private fun CheckboxImpl(
    modifier: Modifier,
    checkboxType: CheckboxProperties.Type,
    inProgress: CheckboxProperties.State,
    checkboxState: ToggleableState,
    colors: CheckboxColors,
) {
    // Both fractions below follow this transition and animate over 100 ms each time the toggle
    // state changes.
    val transition = updateTransition(checkboxState, label = "transition")

    // At 0 the second stroke of the check has zero length, and at 1 it is drawn in full.
    val checkDrawFraction by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 100) },
        label = "checkDraw",
        targetValueByState = { state ->
            when (state) {
                ToggleableState.On -> 1f
                ToggleableState.Indeterminate -> 1f
                else -> 0f
            }
        },
    )

    // Stays 0 for On and Off; only Indeterminate drives it to 1, which switches drawCheck to its
    // alternate geometry.
    val checkCenterGravitationShiftFraction by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 100, easing = FastOutSlowInEasing) },
        label = "checkCenterGravitationShift",
        targetValueByState = { state ->
            when (state) {
                ToggleableState.On -> 0f
                ToggleableState.Indeterminate -> 1f
                else -> 0f
            }
        },
    )

    val checkCache = remember { CheckDrawingCache(0) }

    // Each color depends on both the state and the type, so a disabled Filled box can differ from
    // an active one.
    val checkmarkColor = colors.checkmarkColor(inProgress, checkboxType)
    val boxColor = colors.boxColor(inProgress, checkboxType)
    val borderColor = colors.borderColor(inProgress, checkboxType)

    // Loading replaces the canvas entirely, so neither the box nor the check is drawn while
    // loading.
    when (inProgress) {
        CheckboxProperties.State.Loading -> CheckBoxSkeleton(modifier, colors.skeleton)
        else -> Canvas(
            modifier
                .wrapContentSize(Alignment.Center)
                .requiredSize(CheckboxTokens.CheckboxSize),
        ) {
            // The same width is used for the border and the check strokes.
            val strokeWidthPx = 2.dp.toPx()
            drawBox(
                boxColor = boxColor,
                borderColor = borderColor,
                borderStroke = strokeWidthPx,
                radius = CheckboxTokens.RadiusSize.toPx(),
            )
            // Drawn after the box so the check lies on top of the fill and the border.
            drawCheck(
                checkColor = checkmarkColor,
                checkFraction = checkDrawFraction,
                crossCenterGravitation = checkCenterGravitationShiftFraction,
                strokeWidthPx = strokeWidthPx,
            )
        }
    }
}

@Composable
private fun CheckBoxSkeleton(modifier: Modifier, color: Color) {
    // Uses the same size and corner radius as the drawn box, so the layout does not shift when
    // Loading ends.
    Box(
        modifier
            .requiredSize(CheckboxTokens.CheckboxSize)
            .clip(RoundedCornerShape(CheckboxTokens.RadiusSize))
            .shimmerEffect(color),
    )
}

private fun DrawScope.drawBox(
    boxColor: Color,
    borderColor: Color,
    radius: Float,
    borderStroke: Float,
) {
    // A stroke is centered on its path, so the rect is inset by half a stroke on each side. With a
    // 20 px canvas and a 4 px stroke, the rect sits at (2,2) with size 16x16, and the stroke's
    // outer edge reaches exactly 0 and 20.
    val borderStrokeSize = Size(size.width - borderStroke, size.height - borderStroke)
    val halfBorderStroke = borderStroke / 2
    // The fill is painted first, then the outline over it, so the border is never covered by the
    // fill.
    drawRoundRect(
        boxColor,
        Offset(halfBorderStroke, halfBorderStroke),
        borderStrokeSize,
        CornerRadius(radius),
    )
    drawRoundRect(
        borderColor,
        Offset(halfBorderStroke, halfBorderStroke),
        borderStrokeSize,
        CornerRadius(radius),
        style = Stroke(borderStroke),
    )
}

private fun DrawScope.drawCheck(
    checkColor: Color,
    checkFraction: Float,
    crossCenterGravitation: Float,
    strokeWidthPx: Float,
) {
    // Square caps extend each line end by half the stroke width.
    val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
    val width = size.width
    val height = size.height
    val checkCrossX = 0.4f
    val checkCrossY = 0.7f
    val leftX = 0.2f * width
    val leftY = 0.5f * height
    // When the gravitation is 0, the joint of the two strokes is fixed at the canvas center.
    val crossX = (if (crossCenterGravitation > 0) checkCrossX else 0.5f) * width
    val crossY = (if (crossCenterGravitation > 0) checkCrossY + (checkCrossX - checkCrossY) * crossCenterGravitation else 0.5f) * height
    val rightX = 0.8f * width
    val rightY = (checkCrossY - (checkCrossX - checkCrossY) * crossCenterGravitation) * height
    // lerp(a, b, t) is a + (b - a) * t. With a gravitation of 0, each gravitated value reduces to
    // its first argument, so only the right end moves, from the joint toward (0.8w, 0.7h).
    val gravitatedCrossX = lerp(crossX, lerp(leftX, crossX, 1 - checkFraction), crossCenterGravitation)
    val gravitatedCrossY = lerp(crossY, lerp(leftY, crossY, 1 - checkFraction), crossCenterGravitation)
    val gravitatedLeftX = lerp(leftX, lerp(leftX, crossX, 1 - checkFraction), crossCenterGravitation)
    val gravitatedLeftY = lerp(leftY, lerp(leftY, crossY, 1 - checkFraction), crossCenterGravitation)
    // Example, 20x20 px with gravitation 0: left is (4,10) and the joint is (10,10). The right end
    // is (13,12) at a fraction of 0.5 and (16,14) at a fraction of 1.
    val gravitatedRightX = lerp(lerp(crossX, rightX, checkFraction), rightX, crossCenterGravitation)
    val gravitatedRightY = lerp(lerp(crossY, rightY, checkFraction), rightY, crossCenterGravitation)
    // Two connected segments, left end to joint and joint to right end, stroked as a single path.
    val path = Path().apply {
        moveTo(gravitatedLeftX, gravitatedLeftY)
        lineTo(gravitatedCrossX, gravitatedCrossY)
        lineTo(gravitatedRightX, gravitatedRightY)
    }
    drawPath(path, checkColor, 1f, stroke)
}
