/*
 * Holds only the result and resume label for establishTextInputSession. invokeSuspend saves the
 * result, sets the sign bit of label to signal a resumption, and calls the function again with
 * this continuation.
 */
package valvovia;

import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EstablishSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public EstablishSessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlatformTextInputModifierNodeKt.establishTextInputSession(null, null, this);
    }
}
