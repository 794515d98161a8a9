/*
 * Watches zoom gesture events and hides the player shutter through the view model when a Start
 * event arrives; every other event is ignored, and emit returns Unit without suspending.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.features.player.model.RenritecPremierShutterViewModel;

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState;

public final class ZoomEventCollector implements FlowCollector {

    public final RenritecPremierShutterViewModel viewModel;

    public ZoomEventCollector(RenritecPremierShutterViewModel renritecPremierShutterViewModel) {
        this.viewModel = renritecPremierShutterViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Hide the shutter as soon as a zoom gesture starts
        if ((PlayerSurfaceZoomGesturesState.ZoomEvent) obj == PlayerSurfaceZoomGesturesState.ZoomEvent.Start) {
            this.viewModel.hide();
        }
        return Unit.INSTANCE;
    }
}
