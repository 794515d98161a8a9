/*
 * Resumes a suspended Store dispatch: it stores the resumed result and re-enters dispatch with
 * itself as the continuation, keeping the store, action and state class in fields across the
 * suspension.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KClass;

import sovran.kotlin.AsyncAction;
import sovran.kotlin.Store;

/** Resumption state of a suspended dispatch on a {@link Store}. */
public final class StoreDispatchContinuation extends ContinuationImpl {
    public KClass savedStateClass;
    public Object result;
    public int label;
    public Store savedStore;
    public AsyncAction savedAction;
    public final Store store;

    public StoreDispatchContinuation(Store store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label unchanged.
        label |= Integer.MIN_VALUE;
        return store.dispatch((AsyncAction) null, (KClass) null, (Continuation) this);
    }
}
