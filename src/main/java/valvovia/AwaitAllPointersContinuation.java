/*
 * Carries the locals of awaitAllPointersUpWithSlopDetection across suspension: the pointer scope,
 * the event pass, a shared long holder, the slop detector, and one float and one int.
 * invokeSuspend records the result, marks label with its sign bit as a resumption, and re-enters
 * the function with this continuation.
 */
package valvovia;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.TouchSlopDetector;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class AwaitAllPointersContinuation extends ContinuationImpl {
    public float savedFloat;
    public Object result;
    public int label;
    public AwaitPointerEventScope scope;
    public PointerEventPass pass;
    public Ref.LongRef longRef;
    public TouchSlopDetector slopDetector;
    public int savedInt;

    public AwaitAllPointersContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestureDetectorKt.awaitAllPointersUpWithSlopDetection(null, null, null, this);
    }
}
