/*
 * Runs a stored Runnable and then completes a SettableFuture with a fixed result, as an executor
 * task.
 */
package valvovia;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureTaskRunner implements Runnable {
    public final int type;
    public final SettableFuture future;
    public final Runnable runnable;
    public final Object result;

    public FutureTaskRunner(SettableFuture settableFuture, Runnable runnable, Object result, int type) {
        this.type = type;
        this.future = settableFuture;
        this.runnable = runnable;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object result = this.result;
        Runnable runnable = this.runnable;
        SettableFuture settableFuture = this.future;
        switch (type) {
            case 0:
                // Type 0 hands the same future, runnable and result to the Util.c helper instead
                // of using the inline path below.
                Util.c(settableFuture, runnable, result);
                break;
            default:
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                try {
                    // A future cancelled before the task runs gets neither the work nor a result.
                    if (!settableFuture.isCancelled()) {
                        runnable.run();
                        settableFuture.set(result);
                    }
                } catch (Throwable throwable) {
                    // Any Throwable from the runnable, Errors included, fails the future instead
                    // of reaching the executor thread.
                    settableFuture.setException(throwable);
                }
                break;
        }
    }
}
