/*
 * Job completion handler that cancels a CompletableFuture when the job ends with a throwable.
 * Because getOnCancelling returns false, it runs at final completion, not when cancelling starts.
 * A null throwable leaves the future alone, and cancel(false) does not interrupt a running task.
 */
package valvovia;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import kotlinx.coroutines.JobNode;

public final class FutureCancelNode extends JobNode {
    public final CompletableFuture future;

    public FutureCancelNode(CompletableFuture completableFuture) {
        this.future = completableFuture;
    }

    @Override // kotlinx.coroutines.JobNode
    public final boolean getOnCancelling() {
        return false;
    }

    @Override // kotlinx.coroutines.JobNode
    public final void invoke(Throwable th) {
        if (th != null) {
            Future future = this.future;
            if (!future.isDone()) {
                future.cancel(false);
            }
        }
    }
}
