/*
 * Draws a fixed-size checkbox whose look depends on a state value. Checkbox routes Skeleton to a
 * shimmering rounded placeholder, and routes Default and Disabled to CheckboxImpl. CheckboxImpl
 * requires a non-null checked value and animates two progress values. It then picks colors from
 * CheckboxColors and builds a CheckboxDrawer from all of these, which becomes the Canvas draw
 * callback. One remembered CheckboxDrawCache lives as long as the composable and is handed to
 * every drawer it builds.
 */
package one.premier.ui_tv.atoms.checkbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import valvovia.CheckboxDrawCache
import valvovia.CheckboxDrawer
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect

@Composable
fun Checkbox(
    checked: Boolean? = null,
    state: CheckboxProperties.State = CheckboxProperties.State.Default
) {
    // Skeleton never reads checked, so a null checked is accepted there; Default and Disabled fail
    // on null inside CheckboxImpl.
    when (state) {
        CheckboxProperties.State.Skeleton -> {
            Skeleton(
                colors = CheckboxColors,
                tokens = CheckboxTokens
            )
        }

        CheckboxProperties.State.Default, CheckboxProperties.State.Disabled -> {
            CheckboxImpl(
                checked = checked,
                state = state,
                colors = CheckboxColors,
                tokens = CheckboxTokens,
            )
        }
    }
}

@Composable
internal fun CheckboxImpl(
    checked: Boolean?,
    state: CheckboxProperties.State,
    colors: CheckboxColors,
    tokens: CheckboxTokens,
) {
    // checked defaults to null in Checkbox, so calling it with Default or Disabled without a value
    // throws IllegalStateException carrying the token message.
    if (checked == null)
        error(CheckboxTokens.IS_SELECTED_NULL_ERROR)

    // Checking tweens this from 0 to 1 over 200 ms. Unchecking does not play backwards: it waits
    // 100 ms and then jumps straight to 0.
    val checkDraw = animateFloatAsState(
        if (checked) 1f else 0f,
        animationSpec =
            if (checked) tween(CheckboxTokens.CHECK_ANIMATION_DURATION)
            else snap(delayMillis = CheckboxTokens.BOX_OUT_DURATION),
        label = "checkDraw"
    )
    // Runs opposite to checkDraw: checking tweens it from 1 to 0 over 200 ms, and unchecking snaps
    // it back to 1 after the same 100 ms delay.
    val checkCenterGravitationShift = animateFloatAsState(
        if (checked) 0f else 1f,
        animationSpec = if (checked) {
            tween(
                CheckboxTokens.CHECK_ANIMATION_DURATION,
            )
        } else {
            snap(delayMillis = CheckboxTokens.BOX_OUT_DURATION)
        },
        label = "checkCenterGravitationShift"
    )
    // Survives recomposition, so each drawer rebuilt below receives the same cache instance.
    val drawCache = remember { CheckboxDrawCache() }
    val checkColor = colors.checkmarkColor(checked, state)
    val boxColor = colors.boxColor(checked, state)
    val borderColor = colors.borderColor(checked, state)

    // The draw callback is recreated only when one of its inputs changes
    val onDraw = remember(checked, boxColor, borderColor, tokens, checkColor, checkDraw, checkCenterGravitationShift) {
        // The keys and arguments are the animation State objects, not their float values, so
        // animation frames do not change the keys and do not rebuild the drawer.
        CheckboxDrawer(
            checked = checked,
            boxColor = boxColor,
            borderColor = borderColor,
            tokens = tokens,
            checkColor = checkColor,
            checkDrawProgress = checkDraw,
            checkCenterProgress = checkCenterGravitationShift,
            drawCache = drawCache
        )
    }

    // requiredSize forces the 24.dp token size even when the parent offers different constraints.
    Canvas(modifier = Modifier.requiredSize(CheckboxTokens.SIZE), onDraw = onDraw)
}

@Composable
internal fun Skeleton(colors: CheckboxColors, tokens: CheckboxTokens,) {
    // The clip comes before the shimmer modifier, so the shimmer stays inside the Rounding.XS3
    // corners. The placeholder uses the same footprint as the real checkbox.
    Box(
        modifier = Modifier
            .requiredSize(tokens.SIZE)
            .clip(RoundedCornerShape(Rounding.XS3))
            .then(rememberShimmerEffect(colors.shimmerColor()))
    )
}
