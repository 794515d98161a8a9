/*
 * Flow collector that watches a boolean stream and, on each true value, dispatches the
 * background-lifecycle NoInit feature to the player view model; false values change nothing.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.features.player.actions.Feature;
import one.premier.features.player.logger.LoggerKt;
import one.premier.features.player.model.base.HeaderPlayerViewModel;

public final class PlaybackLifecycleCollector implements FlowCollector {

    public final HeaderPlayerViewModel viewModel;

    public PlaybackLifecycleCollector(HeaderPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // A non-Boolean value fails the cast and a null one fails unboxing, both before anything
        // is dispatched.
        final boolean wasIsPlaying = (Boolean) object;
        LoggerKt.getPlayerStateLogger();
        if (wasIsPlaying) {
            this.viewModel.dispatch(Feature.BackgroundPlayerLifecycle.NoInit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
