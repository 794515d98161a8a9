/*
 * Runnable that hands the result of the stored future to its owning AbstractFuture, but only while
 * the owner's b field still refers to this task.
 */
package valvovia;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSetterTask implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture future;

    public FutureSetterTask(AbstractFuture abstractFuture, ListenableFuture listenableFuture) {
        this.owner = abstractFuture;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        AbstractFuture abstractFuture = this.owner;
        if (abstractFuture.b != this) {
            return;
        }
        Object value = AbstractFuture.e(this.future);
        // b(owner) is called only when g.g returns true for this owner, this task and the value.
        if (AbstractFuture.g.g(abstractFuture, this, value)) {
            AbstractFuture.b(abstractFuture);
        }
    }
}
