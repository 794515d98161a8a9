/*
 * Watches visibleRequest as a snapshot flow and passes each new value to a
 * TooltipVisibilityCollector holding the given states, so show and hide requests are applied one
 * after another.
 */
package one.premier.ui_core.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect

suspend fun TooltipVisibilityEffect(visibleRequest: MutableState<Boolean>, positionProviderState: MutableState<TooltipPositionProvider?>, sideState: MutableState<TooltipCoreProperties.Side>, placementState: MutableState<TooltipCoreProperties.Placement>, anchorRectState: MutableState<IntRect>, tokens: TooltipTokens, density: Density, animated: Boolean, visibleState: MutableState<Boolean>, enteredState: MutableState<Boolean>) {
    val flow = snapshotFlow { visibleRequest.value }
    val collector = TooltipVisibilityCollector(positionProviderState, sideState, placementState, anchorRectState, tokens, density, animated, visibleState, enteredState)
    // A snapshot flow never completes, so this suspends until the calling coroutine is cancelled.
    flow.collect(collector)
}
