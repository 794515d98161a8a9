/*
 * Hides the tooltip in steps: it marks it invisible, waits out the fade-out (twice as long for a
 * slow dismiss), then resets the anchor to IntRect.Zero and calls onHidden.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntRect

import kotlinx.coroutines.delay

@Suppress("NOTHING_TO_INLINE")
suspend inline fun TooltipHideEffect(
    visibleState: MutableState<Boolean>,
    slowDismiss: Boolean,
    anchorRectState: MutableState<IntRect?>,
    noinline onHidden: (() -> Unit)?
) {
    visibleState.value = false
    val fadeOutDuration = TooltipTokens.tooltipFadeOutDuration().toLong()
    // With the 75 ms token, this waits 75 ms, or 150 ms when slowDismiss is true.
    delay(if (slowDismiss) fadeOutDuration * 2 else fadeOutDuration)
    // Because the anchor is cleared only after the wait, it keeps its value during the fade-out.
    // Setting it to Zero also makes TooltipStateEffect skip onAnchorRectChanged on the next show.
    anchorRectState.value = IntRect.Zero
    onHidden?.invoke()
}
