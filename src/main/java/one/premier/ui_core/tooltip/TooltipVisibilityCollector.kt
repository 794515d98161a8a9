/*
 * Turns each emitted show or hide request into state changes. Showing builds a
 * TooltipPositionProvider from the current side, placement and anchor rect, marks the tooltip
 * visible, then sets entered, after the fade-in delay only when animated. Hiding waits the
 * fade-out delay before clearing visibility.
 */
package one.premier.ui_core.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TooltipVisibilityCollector(private val positionProviderState: MutableState<TooltipPositionProvider?>, private val sideState: MutableState<TooltipCoreProperties.Side>, private val placementState: MutableState<TooltipCoreProperties.Placement>, private val anchorRectState: MutableState<IntRect>, private val tokens: TooltipTokens, private val density: Density, private val animated: Boolean, private val visibleState: MutableState<Boolean>, private val enteredState: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateVisibility(value)
    }

    internal suspend fun updateVisibility(visible: Boolean) {
        if (visible) {
            val positionProvider = TooltipPositionProvider(
                tokens,
                sideState.value,
                placementState.value,
                density,
                anchorRectState.value
            )
            // The provider is stored before visibleState turns true, so anything reacting to
            // visibility finds a provider built from the current anchor rect.
            positionProviderState.value = positionProvider
            visibleState.value = true
            if (animated) {
                delay(tokens.tooltipFadeInDuration().toLong())
            }
            enteredState.value = true
        } else {
            // A hide that arrives before entered is set leaves visibleState unchanged.
            if (enteredState.value) {
                // The delay suspends emit, so the next request is handled only after it; with a
                // 300 ms fade-out, visibleState clears 300 ms after the hide.
                delay(tokens.tooltipFadeOutDuration().toLong())
                visibleState.value = false
            }
        }
    }
}
