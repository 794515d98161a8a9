/*
 * Holds the resume state of PaymentStatusHandler.sendWaitForCapture, keeping nothing beyond result
 * and label. invokeSuspend saves the result, sets the sign bit of label as the resumption flag,
 * and calls sendWaitForCapture again on the same handler.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentStatusHandler;

public final class PaymentStatusContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentStatusHandler handler;

    public PaymentStatusContinuation2(PaymentStatusHandler paymentStatusHandler, Continuation continuation) {
        super(continuation);
        this.handler = paymentStatusHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.sendWaitForCapture(this);
    }
}
