/*
 * Carries a suspended EngineInterceptor execute call across resumptions. invokeSuspend stores the
 * resumed value, flags state, and re-enters execute through its accessor with this continuation,
 * whose fields keep the call's saved values.
 */
package valvovia;

import coil3.intercept.EngineInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    /**
     * spill1 to spill8 keep values across a suspension, while result receives the value the call
     * is resumed with.
     */
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object result;
    public int state;
    public Object spill4;
    public Object spill5;
    public Object spill6;
    public Object spill7;
    public Object spill8;
    public final EngineInterceptor interceptor;

    public ExecuteContinuation(EngineInterceptor engineInterceptor, Continuation continuation) {
        super(continuation);
        this.interceptor = engineInterceptor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return EngineInterceptor._access$execute(this.interceptor, null, null, null, null, this);
    }
}
