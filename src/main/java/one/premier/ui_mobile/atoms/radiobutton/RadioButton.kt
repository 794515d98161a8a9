/*
 * Draws a radio button and picks between two paths. In Skeleton state it shows a round shimmer
 * placeholder. In every other state it needs a non-null selected value and wraps the caller's
 * modifier with a fixed size and an optional click handler. It then hands off to a Canvas that
 * draws a ring and an animated dot. RadioButtonTokens supplies the size and dot radius, and
 * RadioButtonColors supplies the colors.
 */
package one.premier.ui_mobile.atoms.radiobutton

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonProperties.State
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean? = null,
    onClick: ((Boolean) -> Unit)? = null,
    state: State = State.Default,
) {
    if (state == State.Skeleton) {
        Box(modifier = modifier) {
            RadioButtonSkeleton()
        }
    } else {
        // Outside Skeleton, callers must pass selected; if it is null, error throws an
        // IllegalStateException carrying the token message.
        if (selected == null) error(RadioButtonTokens.IS_SELECTED_NULL_ERROR)

        // Only Default gets a ripple. Clicks are ignored in Disabled.
        val enabled = state == State.Default

        // remember keeps the same interaction source across recompositions, so ripple state is not
        // lost.
        val interactionSource = remember { MutableInteractionSource() }

        // The caller's modifier comes first, and the fixed size is applied after it.
        val sizeModifier = modifier.size(RadioButtonTokens.SIZE)
        // Clickable only when a click handler is given
        val combinedModifier = sizeModifier.conditional(condition = onClick != null) {
            clickable(
                interactionSource = interactionSource,
                enabled = state != State.Disabled,
                indication = if (enabled) ripple(
                    bounded = false,
                    radius = RadioButtonTokens.SIZE / 2
                ) else null,
                onClick = {
                    onClick?.invoke(selected)
                }
            )
        }

        RadioButtonImpl(
            modifier = combinedModifier,
            selected = selected,
            state = state
        )
    }

}

@Composable
private fun RadioButtonImpl(
    modifier: Modifier,
    selected: Boolean,
    state: State,
) {
    // Whenever selected or state changes, the dot radius animates to the token value over 150 ms.
    val dotRadius by animateDpAsState(
        targetValue = RadioButtonTokens.dotRadius(selected, state),
        animationSpec = tween(150),
        label = "dot"
    )
    val borderColor = RadioButtonColors.borderColor(selected = selected, state = state)
    val dotColor = RadioButtonColors.dotColor(selected = selected, state = state)

    Canvas(
        modifier = modifier
    ) {
        // Outer ring first, then the animated inner dot on top
        val strokeWidth = 2.dp.toPx()
        drawCircle(
            color = borderColor,
            radius = (size.minDimension - strokeWidth) / 2,
            style = if (state == State.Skeleton) Fill else Stroke(width = strokeWidth)
        )
        // When the button is unselected in Default or Disabled, the dot color is transparent, so
        // only the ring shows.
        drawCircle(
            color = dotColor,
            radius = dotRadius.toPx()
        )
    }
}

@Composable
private fun RadioButtonSkeleton() {
    // The Layout has no content. size fixes its constraints to SIZE, and the measure policy takes
    // the minimum width and height, so the box is exactly SIZE. It is then clipped to a circle and
    // shimmered.
    Layout(
        modifier = Modifier
            .size(RadioButtonTokens.SIZE)
            .clip(RoundedCornerShape(Rounding.full))
            .shimmerEffect(
                rememberShimmerEffect(
                    PremierTheme.colorScheme.bgSecondary
                )
            ),
        content = {},
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        },
    )
}
