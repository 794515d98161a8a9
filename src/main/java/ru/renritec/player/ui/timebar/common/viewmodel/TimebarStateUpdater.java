/*
 * Turns each Unit tick from a flow into a timebar refresh. The view model recomputes its state and
 * stores it in its internal state holder.
 */
package ru.renritec.player.ui.timebar.common.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TimebarStateUpdater implements FlowCollector {
    public final TimebarViewModel viewModel;

    public TimebarStateUpdater(TimebarViewModel timebarViewModel) {
        this.viewModel = timebarViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = (Unit) value;
        TimebarViewModel timebarViewModel = this.viewModel;
        // The value is rebuilt from scratch on every tick rather than patched, and the incoming
        // Unit plays no part in it.
        timebarViewModel.getInternalTimebarState().setValue(timebarViewModel.calculateTimebarState());
        return Unit.INSTANCE;
    }
}
