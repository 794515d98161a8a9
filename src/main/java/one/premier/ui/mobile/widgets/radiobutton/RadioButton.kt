/*
 * Draws a 24dp radio button on a Canvas, or a clipped shimmer placeholder while loading.
 * RadioButton turns state and type into a click handler and picks a path: Loading goes to
 * RadioButtonSkeleton and every other state goes to RadioButtonImpl. RadioButtonImpl animates the
 * dot radius and builds the draw lambda through radioDotDraw. Sizes, opacity and timing come from
 * RadioButtonTokens and colours from RadioButtonColors. The button holds no selection of its own,
 * so the caller keeps the type and updates it from onChange.
 */
package one.premier.ui.mobile.widgets.radiobutton

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.core.widgets.conditional
import one.premier.ui.core.widgets.shimmerEffect

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    type: RadioButtonProperties.Type = RadioButtonProperties.Type.Empty,
    state: RadioButtonProperties.State = RadioButtonProperties.State.Active,
    onChange: ((RadioButtonProperties.Type) -> Unit)? = null,
) {
    val isActive = state == RadioButtonProperties.State.Active
    val isChecked = type == RadioButtonProperties.Type.Filled
    val isClickable = onChange != null
    // Remembered so the same interaction source survives recomposition. Indication is null, so no
    // press ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    val baseModifier = modifier
        .size(RadioButtonTokens.size)
        .conditional(isClickable) {
            // Clicks only fire in Active, so Disabled and Loading buttons do not respond.
            clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isActive
            ) {
                // Reports the opposite of the current type: a Filled button reports Empty and an
                // Empty one reports Filled. The new look only shows once the caller passes that
                // type back in.
                onChange?.invoke(radioType(!isChecked))
            }
        }

    when (state) {
        RadioButtonProperties.State.Loading ->
            RadioButtonSkeleton(
                modifier = baseModifier,
                skeletonColor = RadioButtonColors.skeleton()
            )

        else ->
            RadioButtonImpl(
                modifier = baseModifier,
                state = state,
                type = type
            )
    }
}

@Composable
private fun RadioButtonImpl(
    modifier: Modifier,
    state: RadioButtonProperties.State,
    type: RadioButtonProperties.Type
) {
    // Animates over 100ms towards 0dp for Empty, 6dp for Active Filled and 5dp for Disabled
    // Filled, so a toggle grows or shrinks the dot.
    val dotRadiusAnimated = animateDpAsState(
        targetValue = RadioButtonTokens.dotRadius(state, type),
        label = "dot",
        animationSpec = tween(RadioButtonTokens.RadioAnimationDuration)
    )

    val colorScheme = RadioButtonColors

    val borderColor = colorScheme.borderColor(
        state,
        type
    )

    val radioColor = colorScheme.radioColor(
        state,
        type
    )

    // The animated State object is a key and is passed in unread, so the lambda reads its value
    // while drawing and each animation frame redraws without rebuilding the lambda.
    val onDraw = remember(
        state,
        type,
        borderColor,
        dotRadiusAnimated,
        radioColor
    ) {
        radioDotDraw(
            state = state,
            type = type,
            borderColor = borderColor,
            dotRadius = dotRadiusAnimated,
            radioColor = radioColor
        )
    }

    Canvas(
        modifier = modifier,
        onDraw = onDraw
    )
}

@Composable
private fun RadioButtonSkeleton(
    modifier: Modifier,
    skeletonColor: Color
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .shimmerEffect(skeletonColor)
    )
}

private fun radioDotDraw(
    state: RadioButtonProperties.State,
    type: RadioButtonProperties.Type,
    borderColor: Color,
    dotRadius: State<Dp>,
    radioColor: Color
): DrawScope.() -> Unit = draw@{
    val strokeWidth = RadioButtonTokens.radioStrokeWidth.toPx()
    val strokeRadius = RadioButtonTokens.radius.toPx()
    val drawScale = 1f
    // With a 12dp radius and a 1dp stroke this is 11.5dp, so the stroke centred on it covers 11dp
    // to 12dp and stays inside the 24dp canvas.
    val innerRadius = (strokeRadius - strokeWidth * drawScale / 2f)
    val opacity = RadioButtonTokens.opacity(
        state,
        type
    )
    // Only Disabled reaches this branch, because Loading is sent to the skeleton before
    // RadioButtonImpl. The ring is drawn with the inside of an 11dp oval cut out by
    // ClipOp.Difference.
    if (state != RadioButtonProperties.State.Active) {
        clipPath(
            Path().apply {
                addOval(
                    oval = Rect(
                        topLeft = Offset(
                            center.x - (strokeRadius - strokeWidth * drawScale),
                            center.y - (strokeRadius - strokeWidth * drawScale)
                        ),
                        bottomRight = Offset(
                            center.x + (strokeRadius - strokeWidth * drawScale),
                            center.y + (strokeRadius - strokeWidth * drawScale)
                        )
                    )
                )
            },
            clipOp = ClipOp.Difference
        ) {
            drawCircle(
                color = borderColor.copy(alpha = opacity),
                radius = innerRadius,
                center = center,
                style = Stroke(width = strokeWidth.times(drawScale)),
                alpha = 1f
            )
        }
    } else {
        drawCircle(
            color = borderColor.copy(alpha = opacity),
            radius = innerRadius,
            center = center,
            style = Stroke(width = strokeWidth.times(drawScale)),
            alpha = 1f
        )
    }

    // Skipped once an Empty button's dot has shrunk to 0dp. While the animation runs, the dot is
    // still drawn at its current radius.
    if (dotRadius.value > 0.dp) {
        drawCircle(
            color = radioColor.copy(alpha = opacity),
            radius = dotRadius.value.toPx(),
            center = center,
            style = Fill,
            alpha = 1f
        )
    }
}
