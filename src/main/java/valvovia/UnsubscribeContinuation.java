/*
 * Continuation for UnsubscribeInteractor.findPurchase. Resuming it stores the result, sets the
 * high bit of label and calls findPurchase again with a null argument and this object, so the
 * suspended call continues from the state kept in productCode, result and label.
 */
package valvovia;

import gpm.tnt_premier.objects.account.subscriptions.ProductCode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import one.premier.feature.unsubscribe.impl.domain.UnsubscribeInteractor;

public final class UnsubscribeContinuation extends ContinuationImpl {
    public ProductCode productCode;
    public Object result;
    public int label;
    public final UnsubscribeInteractor interactor;

    public UnsubscribeContinuation(UnsubscribeInteractor interactor, Continuation continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return interactor.findPurchase(null, this);
    }
}
