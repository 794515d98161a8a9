/*
 * Runnable tied to an AbstractFuture owner and a source future. When run, it acts only while
 * owner.b still refers to this task. It then passes the value from AbstractFuture.f(source) to
 * AbstractFuture.g.e, and on true calls AbstractFuture.c(owner, false).
 */
package valvovia;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture source;

    public FutureCompletionTask(AbstractFuture owner, ListenableFuture source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        // A task that owner.b no longer refers to does nothing, so a late run has no effect.
        if (this.owner.b == this) {
            Object value = AbstractFuture.f(this.source);
            if (AbstractFuture.g.e(this.owner, this, value)) {
                AbstractFuture.c(this.owner, false);
            }
        }
    }
}
