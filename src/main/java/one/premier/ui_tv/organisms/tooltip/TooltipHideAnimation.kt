/*
 * Hides a tooltip by clearing its visibility and waiting out the fade-out, which is 75 ms from
 * TooltipTokens or 150 ms when isObserving is set. It then resets the rectangle to IntRect.Zero
 * and calls onAction.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntRect

import kotlinx.coroutines.delay

internal suspend fun TooltipHideAnimation(
    visibility: MutableState<Boolean>,
    isObserving: Boolean,
    rect: MutableState<IntRect>,
    onAction: (() -> Unit)?,
) {
    visibility.value = false
    // Wait for the fade-out animation to finish before clearing the anchor rect.
    delay(
        TooltipTokens.tooltipFadeOutDuration().let { initialDelay ->
            if (isObserving) initialDelay * 2 else initialDelay
        }.toLong(),
    )
    rect.value = IntRect.Zero
    onAction?.invoke()
}
