/*
 * Mirrors the emitters' Start and Release events into the state's isGesturing flag.
 */
package ru.renritec.player.ui.gestures.common.zoom

/**
 * Обновляет [PlayerSurfaceZoomGesturesState.isGesturing] по событию жеста зума.
 */
class ZoomEventCollector(private val state: PlayerSurfaceZoomGesturesState) {
    fun collect(event: PlayerSurfaceZoomGesturesState.ZoomEvent) {
        // This when has no else branch, so any new ZoomEvent must be handled here.
        state.isGesturing = when (event) {
            PlayerSurfaceZoomGesturesState.ZoomEvent.Start -> true
            PlayerSurfaceZoomGesturesState.ZoomEvent.Release -> false
        }
    }
}
