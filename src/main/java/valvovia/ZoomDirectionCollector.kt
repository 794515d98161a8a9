/*
 * Collects the zoom state's direction flow with one of two haptic collector classes. A type of 0
 * selects one class and any other value selects the other, and both get the same three arguments.
 * The call suspends for as long as the flow's collect does, so it runs inside a coroutine that
 * owns its lifetime.
 */
package valvovia

import androidx.compose.ui.hapticfeedback.HapticFeedback

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState
import ru.renritec.player.ui.gestures.common.zoom.ZoomBoundlessHapticCollector
import ru.renritec.player.ui.gestures.common.zoom.ZoomBoundlessHapticCollectorCopy

class ZoomDirectionCollector(
    val zoomState: PlayerSurfaceZoomGesturesState,
    val canApplyHaptics: Boolean,
    val haptics: HapticFeedback,
    val type: Int,
) {

    suspend fun collectDirections() {
        val flow = zoomState.directionSharedFlow()
        when (type) {
            0 -> {
                flow.collect(
                    ZoomBoundlessHapticCollector(
                        canApplyHaptics,
                        zoomState,
                        haptics,
                    ),
                )
            }
            else -> {
                flow.collect(
                    ZoomBoundlessHapticCollectorCopy(
                        canApplyHaptics,
                        zoomState,
                        haptics,
                    ),
                )
            }
        }
    }
}
