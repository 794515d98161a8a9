/*
 * Signals a finished zoom gesture by emitting Release into the state's zoomEvent.
 */
package ru.renritec.player.ui.gestures.common.zoom

class ReleaseEventEmitter(private val state: PlayerSurfaceZoomGesturesState) {
    suspend fun emit() = with(state) {
        zoomEvent.emit(PlayerSurfaceZoomGesturesState.ZoomEvent.Release)
    }
}
