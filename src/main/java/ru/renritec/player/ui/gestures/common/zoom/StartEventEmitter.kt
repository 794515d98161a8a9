/*
 * Signals a starting zoom gesture by emitting Start into the state's zoomEvent.
 */
package ru.renritec.player.ui.gestures.common.zoom

class StartEventEmitter(private val state: PlayerSurfaceZoomGesturesState) {
    suspend fun emit() = with(state) {
        zoomEvent.emit(PlayerSurfaceZoomGesturesState.ZoomEvent.Start)
    }
}
