/*
 * Maps each emitted lifecycle state onto the delegate's popup timer: states the delegate counts as
 * background pause it, foreground states resume it, and any other state leaves it untouched.
 */
package valvovia;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.features.onboardings.impl.domain.DelayedPopupDelegate;

public final class DelayedPopupLifecycleCollector implements FlowCollector {
    public final DelayedPopupDelegate delegate;

    public DelayedPopupLifecycleCollector(DelayedPopupDelegate delayedPopupDelegate) {
        this.delegate = delayedPopupDelegate;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Lifecycle.State state = (Lifecycle.State) obj;
        DelayedPopupDelegate delayedPopupDelegate = this.delegate;
        // Background is tested first, so a state that matches both tests only pauses the timer.
        if (delayedPopupDelegate.isApplicationInBackground(state)) {
            delayedPopupDelegate.pauseTimer();
        } else if (delayedPopupDelegate.isApplicationInForeground(state)) {
            delayedPopupDelegate.resumeTimer();
        }
        return Unit.INSTANCE;
    }
}
