/*
 * Draws a checkbox with animated check marks, or a shimmering placeholder when the state is
 * Skeleton. Checkbox chooses between the two. It makes the box toggleable only when a callback is
 * supplied, then passes a ToggleableState to CheckboxImpl. CheckboxImpl animates two fractions
 * from one transition and gives them, along with the state colors, to a CheckboxDrawer that paints
 * a fixed-size Canvas. The caller owns the checked flag.
 */
package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier

import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun Checkbox(
    checked: Boolean = false,
    state: CheckboxProperties.State = CheckboxProperties.State.Default,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    if (state == CheckboxProperties.State.Skeleton) {
        Skeleton()
    } else {
        val isDefaultState = state == CheckboxProperties.State.Default
        // ToggleableState(Boolean) yields only On or Off, so this path never produces
        // Indeterminate.
        val value = ToggleableState(checked)
        val interactionSource = remember { MutableInteractionSource() }

        // Only clickable when a change callback is supplied
        val modifier = Modifier.conditional(onCheckedChange != null) {
            // The clickable modifier is attached in every non-skeleton state, but clicks work only
            // in Default. Other states keep Checkbox semantics and ignore taps. With a null
            // indication, no ripple is shown.
            triStateToggleable(
                state = value,
                interactionSource = interactionSource,
                indication = null,
                role = Role.Checkbox,
                enabled = isDefaultState,
                onClick = {
                    onCheckedChange?.invoke(!checked)
                },
            )
        }

        CheckboxImpl(
            modifier
                .then(Modifier.applyTestTag("Checkbox-Checkbox(2298)-CheckboxImpl(2718)"))
                .then(HighlighterModifier),
            value,
            state,
            checked,
        )
    }
}

@Composable
private fun CheckboxImpl(
    modifier: Modifier,
    value: ToggleableState,
    state: CheckboxProperties.State,
    checked: Boolean
) {
    // Both fractions come from this single transition, so they animate in step whenever value
    // changes.
    val toggleableTransition = updateTransition(value, label = "transition")
    val checkDrawFraction = toggleableTransition.animateFloat(
        transitionSpec = { tween() },
        label = "checkDraw",
    ) { toggleableState ->
        val floatValue = when (toggleableState) {
            // On and Indeterminate both draw the full mark. They differ only through the center
            // shift fraction below.
            ToggleableState.On, ToggleableState.Indeterminate -> 1f
            ToggleableState.Off -> 0f
        }
        floatValue
    }

    // Fraction by which the check mark collapses towards the center (indeterminate dash)
    val checkCenterGravitationShiftFraction = toggleableTransition.animateFloat(
        transitionSpec = { tween() },
        label = "checkCenterGravitationShift",
    ) { toggleableState ->
        val floatValue = when (toggleableState) {
            ToggleableState.On, ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
        floatValue
    }

    // Remembered once, so the drawer rebuilt at each color change reuses the same cache instead of
    // starting a new one.
    val checkDrawerCache = remember { CheckboxDrawer.Cache() }

    val checkColor = CheckboxColors.checkmarkColor(
        isChecked = checked,
        state = state,
    )
    val boxColor = CheckboxColors.boxColor(
        isChecked = checked,
        state = state,
    )
    val borderColor = CheckboxColors.borderColor(
        isChecked = checked,
        state = state,
    )

    // The animated fractions are passed as their State objects, which keep the same identity
    // across recompositions. The drawer is therefore rebuilt only when a color changes, and the
    // running animation does not trigger a rebuild.
    val onDraw = remember(boxColor, borderColor, checkColor, checkDrawFraction, checkCenterGravitationShiftFraction) {
        CheckboxDrawer(
            boxColor = boxColor,
            borderColor = borderColor,
            checkColor = checkColor,
            checkDrawFractionProvider = checkDrawFraction,
            checkCenterGravitationShiftFractionProvider = checkCenterGravitationShiftFraction,
            cache = checkDrawerCache,
        )
    }

    // requiredSize fixes the box at CheckboxTokens.SIZE even if the parent constraints are smaller
    // or larger.
    Canvas(
        modifier = modifier
            .requiredSize(CheckboxTokens.SIZE)
            .then(HighlighterModifier),
        onDraw = onDraw,
    )

}

@Composable
private fun Skeleton() {
    // Matches the real box's size and corner radius so the layout does not shift when loading
    // ends. It has no toggle behavior.
    Spacer(
        modifier = Modifier
            .applyTestTag("Checkbox-Skeleton(3325)-Spacer(3366)")
            .requiredSize(CheckboxTokens.SIZE)
            .clip(RoundedCornerShape(CheckboxTokens.BOX_RADIUS))
            .shimmerEffect(
                color = PremierTheme.colorScheme.bgSecondary
            )
            .then(HighlighterModifier)
    )
}
