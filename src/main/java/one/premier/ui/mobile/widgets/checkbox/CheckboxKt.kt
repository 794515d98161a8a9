/*
 * Draws a checkbox that shows whatever Filled or Empty type the caller passes in and keeps no
 * checked state of its own. Checkbox turns the type into a ToggleableState, adds click handling
 * only when onChange is given, and passes everything to CheckboxImpl. CheckboxImpl animates the
 * check from that state, takes colors from CheckboxColors, and draws on a Canvas, or shows a
 * shimmer skeleton while loading. A click only reports the opposite type, so the caller must pass
 * that type back to see a change.
 */
@file:JvmName("CheckboxKt")

package one.premier.ui.mobile.widgets.checkbox

import androidx.compose.animation.core.animateFloat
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

import one.premier.ui.core.widgets.conditional
import one.premier.ui.core.widgets.shimmerEffect

// This is the entry point for the checkbox component.
@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    type: CheckboxProperties.Type = CheckboxProperties.Type.Empty,
    state: CheckboxProperties.State = CheckboxProperties.State.Active,
    onChange: ((CheckboxProperties.Type) -> Unit)? = null,
) {
    val enabled = state == CheckboxProperties.State.Active
    val checked = type == CheckboxProperties.Type.Filled
    // Filled gives On and any other type gives Off, which becomes the target of the transition in
    // CheckboxImpl.
    val toggleableState = ToggleableState(checked)
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val toggleable = modifier
        .conditional(onChange != null) {
            triStateToggleable(
                state = toggleableState,
                onClick = { onChange?.invoke(checkboxType(!checked)) },
                enabled = enabled,
                role = Role.Checkbox,
                interactionSource = interactionSource,
                indication = null,
            )
        }

    CheckboxImpl(
        modifier = toggleable,
        toggleableState = toggleableState,
        state = state,
        type = type,
    )
}

@Composable
private fun CheckboxImpl(
    modifier: Modifier,
    type: CheckboxProperties.Type,
    state: CheckboxProperties.State,
    toggleableState: ToggleableState,
) {
    // When toggleableState changes, both fractions below animate from their old target to their
    // new one using their own specs.
    val animationProgress = updateTransition(toggleableState, label = "transition")
    val checkDrawFraction = animationProgress.animateFloat(
        transitionSpec = CheckDrawSpecs,
        label = "checkDraw",
    ) {
        // The check is fully drawn for On and hidden for Off.
        when (it) {
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    val checkCenterGravitationShiftFraction = animationProgress.animateFloat(
        transitionSpec = CheckCenterSpecs,
        label = "checkCenterGravitationShift",
    ) {
        // This fraction is 1 only for Indeterminate, so it stays 0 when moving between On and Off.
        when (it) {
            ToggleableState.On -> 0f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }

    // Remembered so one cache instance lives across recompositions and is handed to every draw
    // lambda built below.
    val drawingCache = remember { CheckboxAnimationState() }
    val checkColor = CheckboxColors.checkmarkColor(state, type)
    val boxColor = CheckboxColors.boxColor(state, type)
    val borderColor = CheckboxColors.borderColor(state, type)

    // Loading replaces the canvas with a shimmering box that has the same size and corner radius.
    if (state == CheckboxProperties.State.Loading) {
        CheckBoxSkeleton(
            shimmerColor = CheckboxColors.skeleton(),
            modifier = modifier,
        )
    } else {
        Canvas(
            modifier
                .requiredSize(CheckboxTokens.checkboxSize)
                .alpha(CheckboxTokens.opacity(state, type)),
            remember(boxColor, borderColor, checkColor, checkDrawFraction, checkCenterGravitationShiftFraction) {
                CheckboxDrawLambda(
                    boxColor = boxColor,
                    borderColor = borderColor,
                    checkColor = checkColor,
                    checkDrawFraction = checkDrawFraction,
                    checkCenterShiftFraction = checkCenterGravitationShiftFraction,
                    drawingCache = drawingCache,
                )
            }
        )
    }
}

@Composable
private fun CheckBoxSkeleton(modifier: Modifier, shimmerColor: Color) {
    Box(
        modifier = modifier
            .requiredSize(CheckboxTokens.checkboxSize)
            .clip(RoundedCornerShape(CheckboxTokens.radiusSize))
            .shimmerEffect(shimmerColor)
    )
}
