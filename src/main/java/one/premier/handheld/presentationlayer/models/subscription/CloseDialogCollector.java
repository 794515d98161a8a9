/*
 * A flow collector that ignores each emitted value and asks the cancel-subscription view model to
 * emit its close-dialog side effect, finishing without suspending.
 */
package one.premier.handheld.presentationlayer.models.subscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Closes the dialog whenever a new state is emitted.
public final class CloseDialogCollector implements FlowCollector {
    public final CancelSubscriptionViewModel viewModel;

    public CloseDialogCollector(CancelSubscriptionViewModel cancelSubscriptionViewModel) {
        this.viewModel = cancelSubscriptionViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value is never read, so any emission, null included, triggers the same close effect.
        this.viewModel.emitSideEffect(CancelSubscriptionsSideEffect.CloseDialog.INSTANCE);
        return Unit.INSTANCE;
    }
}
