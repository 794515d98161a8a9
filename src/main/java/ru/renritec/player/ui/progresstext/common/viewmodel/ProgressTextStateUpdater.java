/*
 * Acts as a refresh trigger for a progress text view model. Each value collected from a Unit flow
 * makes the view model recompute its progress state and publish it to its internal state flow.
 */
package ru.renritec.player.ui.progresstext.common.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressTextStateUpdater implements FlowCollector {
    public final ProgressTextViewModel viewModel;

    public ProgressTextStateUpdater(ProgressTextViewModel progressTextViewModel) {
        this.viewModel = progressTextViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // The payload carries no data and is only cast; the emission itself is the signal to
        // refresh.
        Unit unit = (Unit) value;
        ProgressTextViewModel progressTextViewModel = this.viewModel;
        MutableStateFlow<ProgressTextViewModel.ProgressState> progressStateInternal = progressTextViewModel.getProgressStateInternal();
        // When the view model exposes no internal flow, the tick is dropped and nothing is
        // computed.
        if (progressStateInternal != null) {
            progressStateInternal.setValue(progressTextViewModel.calculateProgressState());
        }
        return Unit.INSTANCE;
    }
}
