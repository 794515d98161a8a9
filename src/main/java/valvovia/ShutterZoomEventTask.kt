package valvovia

import one.premier.features.player.model.RenritecPremierShutterViewModel
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

// Forwards zoom events of the player surface to the shutter view model, with the collector chosen by the task.
private suspend fun shutterZoomEventTask(state: PlayerSurfaceZoomGesturesState?, taskId: Int, viewModel: RenritecPremierShutterViewModel) {
    if (taskId == 0) {
        state?.zoomEventFlow()?.collect(ShutterZoomEventCollector(viewModel))
        return
    }
    state?.zoomEventFlow()?.collect(ZoomEventCollector(viewModel))
}
