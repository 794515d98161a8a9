/*
 * Bridges a Choreographer frame callback to a suspended coroutine. When the frame arrives, it runs
 * onFrame with the frame time in nanoseconds and resumes the continuation with the outcome.
 */
package valvovia;

import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiFrameClock;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final CancellableContinuationImpl continuation;
    public final Function1 onFrame;

    public FrameCallbackResumer(CancellableContinuationImpl continuation, AndroidUiFrameClock clock, Function1 onFrame) {
        this.continuation = continuation;
        this.onFrame = onFrame;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Object result;
        Function1 onFrame = this.onFrame;
        CancellableContinuationImpl continuation = this.continuation;
        try {
            Result.Companion companion = Result.Companion;
            // Any Throwable from onFrame is caught and wrapped as a failed Result. The
            // continuation is therefore resumed on both paths, and the error surfaces in the
            // coroutine rather than inside doFrame.
            result = Result.constructor_impl(onFrame.invoke(Long.valueOf(frameTimeNanos)));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        continuation.resumeWith(result);
    }
}
