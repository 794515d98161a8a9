/*
 * Keeps the state of a suspended AnimatedImageDecoder.decode call between resumptions.
 * invokeSuspend records the value it is resumed with, marks state, and calls decode again with
 * this same continuation.
 */
package valvovia;

import coil3.gif.AnimatedImageDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class DecodeContinuation2 extends ContinuationImpl {
    /**
     * Ref.BooleanRef wraps a mutable boolean, so all code holding the reference sees one value.
     */
    public Ref.BooleanRef flag;
    public Object spill1;
    public Object result;
    public int state;
    public final AnimatedImageDecoder decoder;

    public DecodeContinuation2(AnimatedImageDecoder animatedImageDecoder, Continuation continuation) {
        super(continuation);
        this.decoder = animatedImageDecoder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
