/*
 * Continuation for SubscriptionStore.getStartSubscriptions that keeps the last result and the
 * label between suspensions and re-enters that method when it resumes.
 */
package valvovia;

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartSubscriptionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionStore store;

    public StartSubscriptionsContinuation(SubscriptionStore subscriptionStore, Continuation continuation) {
        super(continuation);
        this.store = subscriptionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resume, and the re-entered call receives this same
        // continuation so it can pick up its stored state.
        this.label |= Integer.MIN_VALUE;
        return this.store.getStartSubscriptions(this);
    }
}
