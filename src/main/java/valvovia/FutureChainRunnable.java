/*
 * Completes a SettableFuture from an input future through an AsyncFunction when run. Kind 0 hands
 * all three to Util.e. Other kinds unwrap the finished input here and chain the function's future
 * into the output, so a value, a cancellation or a failure of the input each reaches the output in
 * that branch.
 */
package valvovia;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureChainRunnable implements Runnable {
    public final int kind;
    public final ListenableFuture inputFuture;
    public final SettableFuture outputFuture;
    public final AsyncFunction function;

    public FutureChainRunnable(ListenableFuture future, SettableFuture settableFuture, AsyncFunction asyncFunction, int kind) {
        this.kind = kind;
        this.inputFuture = future;
        this.outputFuture = settableFuture;
        this.function = asyncFunction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        AsyncFunction asyncFunction = this.function;
        SettableFuture settableFuture = this.outputFuture;
        ListenableFuture future = this.inputFuture;
        switch (i) {
            case 0:
                Util.e(future, settableFuture, asyncFunction);
                return;
            default: {
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                Object done;
                try {
                    // Futures.getDone requires the input to be complete already. An unfinished
                    // input makes it throw IllegalStateException, which the RuntimeException
                    // clause turns into a failed output.
                    done = Futures.getDone(future);
                } catch (CancellationException unused) {
                    // Cancellation is forwarded without interrupting, so the output ends cancelled
                    // too.
                    settableFuture.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // Reports the underlying cause; when the ExecutionException carries none, the
                    // exception itself is used.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    settableFuture.setException(cause);
                    return;
                } catch (RuntimeException | Error e2) {
                    settableFuture.setException(e2);
                    return;
                }
                // Chains the transformed future into the output, failing it if the function throws.
                try {
                    settableFuture.setFuture(asyncFunction.apply(done));
                } catch (Throwable e3) {
                    // Catches Throwable so that even an Error from apply fails the output instead
                    // of leaving it pending.
                    settableFuture.setException(e3);
                }
                return;
            }
        }
    }
}
