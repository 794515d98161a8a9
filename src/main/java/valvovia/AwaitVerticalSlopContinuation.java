/*
 * Keeps the arguments and locals of a suspended awaitVerticalPointerSlopOrCancellation call in
 * public fields between resumptions. When the awaited value arrives, invokeSuspend records it,
 * marks the resumption in stateBits and calls the function again with this object as its
 * continuation.
 */
package valvovia;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesKt;

/** Suspension state kept between resumptions of awaitVerticalPointerSlopOrCancellation. */
public final class AwaitVerticalSlopContinuation extends ContinuationImpl {
    /**
     * Value the last resumption delivered; it is stored before the re-entry below so that it is in
     * place when the function runs again.
     */
    public Object lastResult;
    public int stateBits;
    public AwaitPointerEventScope pointerScope;
    public PointerInputChange change;
    public float totalSlop;
    public Function2 slopCheck;
    public Ref.LongRef startTimeRef;
    public SwipeDragState dragState;

    public AwaitVerticalSlopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit marks a resumption for the suspending function's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // Only this continuation is passed on; the other arguments are null or zero, and the rest
        // of the call's state sits in the fields above.
        return PlayerSurfaceSwipeGesturesKt._access$awaitVerticalPointerSlopOrCancellation_gDDlDlE(null, 0L, 0, null,
                this);
    }
}
