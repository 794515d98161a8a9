/*
 * Saved coroutine state for HttpClientCallLogger.closeResponseLog: on resume it keeps the result,
 * flags the label and re-enters that method with itself.
 */
package valvovia;

import io.ktor.client.plugins.logging.HttpClientCallLogger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending HttpClientCallLogger.closeResponseLog call.
public final class CallLogCloseContinuation extends ContinuationImpl {
    public HttpClientCallLogger L$0;
    public Object result;
    public int label;
    public final HttpClientCallLogger this$0;

    public CallLogCloseContinuation(HttpClientCallLogger httpClientCallLogger, Continuation continuation) {
        super(continuation);
        this.this$0 = httpClientCallLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever closeResponseLog returns, suspension marker included, is passed up as is, with
        // no Result boxing.
        return this.this$0.closeResponseLog(this);
    }
}
