/*
 * Draws a fixed-size checkbox on a Compose Canvas, or a shimmering placeholder of the same size
 * when the state is Skeleton. Checkbox checks the input, maps the boolean to a ToggleableState and
 * may add a triStateToggleable modifier before calling CheckboxImpl. CheckboxImpl runs two float
 * animations from one transition over that state, fills and outlines a rounded box in colors from
 * CheckboxColors, and passes the animated fractions and the checkmark color to drawCheck on a
 * remembered CheckboxDrawCache. The caller owns the checked value.
 */
package one.premier.ui_mobile.atoms.checkbox

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.toIntSize

import valvovia.CheckboxDrawCache

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun Checkbox(
    checked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    state: CheckboxProperties.State = CheckboxProperties.State.Default
) {
    // In this branch checked and onCheckedChange are never read, so a null checked is accepted
    // here only.
    if (state == CheckboxProperties.State.Skeleton) {
        Skeleton()
    } else {
        // Any state other than Skeleton needs a non-null checked; a null one throws
        // IllegalStateException with CheckboxTokens.IS_SELECTED_NULL_ERROR.
        val isSelected = checkNotNull(checked) { CheckboxTokens.IS_SELECTED_NULL_ERROR }
        // Only Default counts as enabled, so every other non-skeleton state still draws but gets a
        // disabled toggle.
        val isEnabled = state == CheckboxProperties.State.Default
        // The boolean constructor gives On for true and Off for false, so this path never yields
        // Indeterminate.
        val toggleableState = ToggleableState(isSelected)
        // Without onCheckedChange no toggleable modifier is applied, so the box has no click
        // handling or checkbox role.
        val clickEnabled = onCheckedChange != null
        // Remembered so that the toggleable modifier gets the same interaction source on every
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // The lambda is rebuilt only when one of these keys changes, and it is passed to
        // conditional together with clickEnabled.
        val interactionModifier: Modifier.() -> Modifier = remember(onCheckedChange, toggleableState, isEnabled, checked) {
            {
                // With indication set to null, a press draws no ripple or other feedback.
                triStateToggleable(
                    state = toggleableState,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isEnabled,
                    role = Role.Checkbox
                ) {
                    // The callback gets the requested new value; the checkbox holds no state and
                    // changes only when the caller passes a new checked.
                    onCheckedChange?.invoke(!isSelected)
                }
            }
        }

        CheckboxImpl(
            modifier = Modifier.conditional(clickEnabled, interactionModifier),
            isSelected = isSelected,
            state = state,
            toggleableState = toggleableState
        )
    }
}

@Composable
private fun CheckboxImpl(
    modifier: Modifier,
    isSelected: Boolean,
    state: CheckboxProperties.State,
    toggleableState: ToggleableState
) {
    // Both fractions below come from this one transition, so they start together each time
    // toggleableState changes.
    val transition = updateTransition(toggleableState, label = "transition")
    // Targets are 1 for On and Indeterminate and 0 for Off; for example, Off to On animates from 0
    // to 1 with a default tween.
    val checkDrawFraction = transition.animateFloat(
        transitionSpec = {
            when {
                ToggleableState.Off isTransitioningTo ToggleableState.On ->
                    tween()
                else ->
                    tween()
            }
        }, label = "checkDraw"
    ) {
        when (it) {
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // This value is 1 only for Indeterminate, so with the On and Off states that Checkbox produces
    // it stays at 0; leaving Indeterminate for Off snaps straight to 0.
    val gravitationCenterShiftAnimFraction = transition.animateFloat(
        transitionSpec = {
            when {
                ToggleableState.Off isTransitioningTo ToggleableState.Indeterminate ->
                    tween()
                ToggleableState.Indeterminate isTransitioningTo ToggleableState.On ->
                    tween()
                else -> snap()
            }
        }, label = "checkCenterGravitationShift"
    ) {
        when (it) {
            ToggleableState.On -> 0f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }

    // A single cache is kept per composition and reused on every draw.
    val drawingCache = remember { CheckboxDrawCache() }
    val checkmarkColor = CheckboxColors.checkmarkColor(isSelected, state = state)
    val boxColor = CheckboxColors.boxColor(isSelected, state = state)
    val borderColor = CheckboxColors.borderColor(isSelected, state = state)
    // requiredSize forces CheckboxTokens.SIZE whatever constraints the parent gives.
    Canvas(modifier.requiredSize(CheckboxTokens.SIZE)) {
        val borderRadiusPx = CheckboxTokens.BOX_RADIUS.toPx()
        // A default Stroke has hairline width, which draws about one pixel wide.
        val borderStroke = Stroke()

        // Draw box filled
        drawRoundRect(
            color = boxColor,
            cornerRadius = CornerRadius(borderRadiusPx, borderRadiusPx),
        )

        // Draw border
        drawRoundRect(
            color = borderColor,
            cornerRadius = CornerRadius(borderRadiusPx, borderRadiusPx),
            style = borderStroke
        )

        drawingCache.apply {
            // Set on every draw pass, so the cache follows the current canvas size.
            imageSize = this@Canvas.size.toIntSize()
            with(drawCheckAndIndeterminate) {
                // The animation values are read inside the draw scope, so each frame redraws the
                // canvas without recomposing.
                drawCheck(
                    checkDrawFraction = checkDrawFraction.value,
                    gravitationCenterShiftAnimFraction = gravitationCenterShiftAnimFraction.value,
                    checkColor = checkmarkColor
                )
            }
        }
    }
}

@Composable
private fun Skeleton() {
    // Uses the same size and corner radius as the real box, and the clip keeps the shimmer inside
    // the rounded corners.
    Box(
        modifier = Modifier
            .requiredSize(CheckboxTokens.SIZE)
            .clip(RoundedCornerShape(CheckboxTokens.BOX_RADIUS))
            .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
    )
}
