/*
 * Receives a completion as a value and a Throwable and resumes a Kotlin coroutine continuation
 * with success or failure; if cont is null the call only returns Unit.
 */
package valvovia;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationCompletionHandler implements BiFunction {
    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    @Override // java.util.function.BiFunction
    public final Object apply(Object result, Object exception) {
        Throwable error = (Throwable) exception;
        // Read once into a local, so the null check and the resume use the same continuation even
        // if the volatile field changes meanwhile.
        Continuation<Object> continuation = this.cont;
        if (continuation != null) {
            // A null Throwable means success, even when the value itself is null.
            if (error == null) {
                continuation.resumeWith(Result.constructor_impl(result));
            } else {
                // A CompletionException is unwrapped to its cause when it has one.
                Throwable completionException = error instanceof CompletionException ? (CompletionException) error : null;
                if (completionException != null) {
                    Throwable cause = completionException.getCause();
                    if (cause != null) {
                        error = cause;
                    }
                }
                Result.Companion companion = Result.Companion;
                // Example: a CompletionException wrapping an IOException resumes with the
                // IOException; one without a cause is passed on as it is.
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
            }
        }
        return Unit.INSTANCE;
    }
}
