/*
 * Draws a radio button, either as a placeholder box with a shimmer effect or as a ring around an
 * inner dot whose radius springs to a new size when the selection changes. RadioButton sends the
 * Skeleton state to RadioButtonSkeleton, which ignores selected. Every other state goes to
 * RadioButtonImpl, which requires selected to be non-null.
 */
package one.premier.ui_tv.atoms.radiobutton

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun RadioButton(
    selected: Boolean? = null,
    state: RadioButtonProperties.State = RadioButtonProperties.State.Default,
) {
    val tokens = RadioButtonTokens
    val colors = RadioButtonColors
    if (state == RadioButtonProperties.State.Skeleton) {
        RadioButtonSkeleton(colors, tokens)
    } else {
        RadioButtonImpl(state, colors, tokens, selected)
    }
}

@Composable
fun RadioButtonImpl(
    state: RadioButtonProperties.State,
    colors: RadioButtonColors,
    tokens: RadioButtonTokens,
    selected: Boolean?
) {
    // If selected is null, error() throws IllegalStateException with the token message, so callers
    // must pass selected for every state except Skeleton.
    val isSelected = selected ?: error(tokens.IS_SELECTED_NULL_ERROR)
    val borderColor = colors.borderColor(state, isSelected)
    val radioColor = colors.radioColor(state, isSelected)
    // The remembered Animatable takes its start radius from the first composition only; later
    // selection changes reach it through the effect below.
    val dotRadius = remember {
        Animatable(
            initialValue = tokens.dotRadius(selected = isSelected),
            typeConverter = Dp.VectorConverter
        )
    }

    // The effect is keyed on selected, so each change restarts it and cancels any running
    // animation. For example, going from false to true springs the radius from 0 dp toward 5 dp,
    // and the damping ratio of 0.3 lets it overshoot.
    LaunchedEffect(selected) {
        dotRadius.animateTo(
            targetValue = tokens.dotRadius(selected = isSelected),
            animationSpec = spring(
                dampingRatio = RadioButtonTokens.DAMPING_RATIO,
                stiffness = RadioButtonTokens.STIFFNESS_FACTOR
            )
        )
    }

    // A Stroke straddles its path, so the stroke width is subtracted first. With a 24 dp canvas
    // and a 2 dp stroke, the ring's centre line sits at 11 dp and its outer edge at 12 dp, inside
    // the canvas.
    Canvas(
        modifier = Modifier.size(tokens.SIZE),
        onDraw = {
            // Outer ring and the animated inner dot
            val strokeWidth = tokens.STROKE_WIDTH.toPx()
            drawCircle(
                color = borderColor,
                radius = (size.minDimension - strokeWidth) / 2,
                style = Stroke(width = strokeWidth)
            )
            drawCircle(
                color = radioColor,
                radius = dotRadius.value.toPx()
            )
        }
    )
}

@Composable
fun RadioButtonSkeleton(
    colors: RadioButtonColors,
    tokens: RadioButtonTokens,
) {
    // A 12 dp corner radius on a 24 dp box clips the placeholder to a circle.
    val shape = RoundedCornerShape(tokens.RADIUS)
    val shimmerEffect = rememberShimmerEffect(color = colors.shimmerBg())

    Spacer(
        modifier = Modifier
            .size(tokens.SIZE)
            .clip(shape = shape)
            .shimmerEffect(shimmerEffect = shimmerEffect)
    )
}
