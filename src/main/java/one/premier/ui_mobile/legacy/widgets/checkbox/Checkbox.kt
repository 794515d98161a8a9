/*
 * Draws a legacy checkbox whose look follows the caller-supplied type, not any state of its own.
 * Checkbox converts the type to a ToggleableState, can attach a click handler that reports the
 * opposite type through onChange, and passes everything to checkboxImpl. checkboxImpl animates two
 * floats from that ToggleableState and resolves colors for the state and type. It then shows
 * either a shimmer skeleton while loading, or a Canvas drawn by CheckboxCanvasDrawer with a
 * remembered PathHolder. The caller must pass the new type back in before the box changes.
 */
package one.premier.ui_mobile.legacy.widgets.checkbox

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

import valvovia.CheckboxCanvasDrawer
import valvovia.PathHolder

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Deprecated("По возможности используйте чекбоксы из ДС3.1")
@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    type: CheckboxProperties.Type = CheckboxProperties.Type.Empty,
    state: CheckboxProperties.State = CheckboxProperties.State.Active,
    onChange: ((CheckboxProperties.Type) -> Unit)?,
) {
    // Clicks do something only in the Active state; in any other state a tap is swallowed and
    // onChange is not called.
    val isActive = state == CheckboxProperties.State.Active
    val isFilled = type == CheckboxProperties.Type.Filled
    // Filled maps to On and every other type maps to Off, so this function never produces
    // Indeterminate.
    val toggleableState = ToggleableState(isFilled)
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The box gets toggle semantics only when onChange is non-null; when it is null the box is
    // display-only and not clickable.
    checkboxImpl(
        modifier = modifier.conditional(onChange != null) {
            // With indication null, no press feedback is drawn. For example, tapping a Filled box
            // calls onChange with Type.from(false).
            triStateToggleable(
                state = toggleableState,
                onClick = {
                    if (isActive.not()) return@triStateToggleable

                    val newBooleanState = isFilled.not()
                    onChange?.invoke(CheckboxProperties.Type.from(newBooleanState))
                },
                interactionSource = interactionSource,
                indication = null,
            )
        },
        type = type,
        state = state,
        toggleableState = toggleableState
    )
}

@Composable
private fun checkboxSkeleton(
    modifier: Modifier,
    skeletonColor: Color
) {
    // Uses the same required size as the canvas, so switching into or out of loading does not
    // shift the layout.
    Box(
        modifier = modifier
            .requiredSize(CheckboxTokens.checkboxSize)
            .clip(RoundedCornerShape(CheckboxTokens.radiusSize))
            .shimmerEffect(rememberShimmerEffect(skeletonColor))
    )
}

@Composable
private fun checkboxImpl(
    modifier: Modifier,
    type: CheckboxProperties.Type,
    state: CheckboxProperties.State,
    toggleableState: ToggleableState
) {
    // Both animations read this single transition, so a change of toggleableState drives them
    // together, each with its own duration.
    val transition = updateTransition(toggleableState, "transition")
    val checkDraw = transition.animateFloat(
        transitionSpec = {
            tween(CheckboxTokens.CheckAnimationDuration, easing = FastOutSlowInEasing)
        },
        label = "checkDraw"
    ) { state ->
        when (state) {
            ToggleableState.Off -> 0f
            ToggleableState.On, ToggleableState.Indeterminate -> 1f
        }
    }
    val checkCenterGravitationShift = transition.animateFloat(
        transitionSpec = {
            tween(CheckboxTokens.BoxOutDuration, easing = FastOutSlowInEasing)
        },
        label = "checkCenterGravitationShift"
    ) { state ->
        when (state) {
            ToggleableState.Indeterminate -> 1f
            ToggleableState.On, ToggleableState.Off -> 0f
        }
    }

    val pathHolder = remember { PathHolder() }
    // Retrieve all required colors for drawing
    val checkmarkColor = CheckboxColors.checkmarkColor(state, type)
    val boxColor = CheckboxColors.boxColor(state, type)
    val borderColor = CheckboxColors.borderColor(state, type)

    // The animations above are still composed while loading, so the transition keeps its state
    // across the switch to the skeleton.
    if (state == CheckboxProperties.State.Loading) {
        checkboxSkeleton(
            modifier = modifier,
            skeletonColor = CheckboxColors.skeleton()
        )
    } else {
        // The token alpha applies to the whole canvas, so its opacity depends on both state and
        // type.
        Canvas(
            modifier = modifier
                .requiredSize(CheckboxTokens.checkboxSize)
                .alpha(CheckboxTokens.opacity(state, type)),
            onDraw = CheckboxCanvasDrawer(
                boxColor = boxColor,
                borderColor = borderColor,
                checkMarkColor = checkmarkColor,
                drawCheck = checkDraw,
                drawCenter = checkCenterGravitationShift,
                pathHolder = pathHolder
            )
        )
    }
}
