/*
 * Queue awaiter that holds a coroutine continuation and can fail it with an exception, unless
 * cancel has already cleared it.
 */
package valvovia;

import androidx.compose.runtime.internal.AwaiterQueue;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationAwaiter extends AwaiterQueue.Awaiter {

    public CancellableContinuationImpl continuation;

    public Function1 cancelHandler;

    @Override
    public final void cancel() {
        // With both references dropped, a later resumeWithException finds no continuation and does
        // nothing.
        this.cancelHandler = null;
        this.continuation = null;
    }

    @Override
    public final void resumeWithException(Throwable e) {
        Continuation continuation =
                this.continuation;
        if (continuation != null) {
            Result.Companion companion = Result.Companion;
            // Wrapping the throwable in a failure Result makes the suspended caller resume by
            // throwing e.
            continuation.resumeWith(Result.constructor_impl(
                    ResultKt.createFailure(e)));
        }
    }
}
