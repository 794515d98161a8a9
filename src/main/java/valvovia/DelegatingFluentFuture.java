/*
 * Wraps any ListenableFuture as a Guava FluentFuture so its chaining methods become available.
 * Every Future method, addListener and toString is forwarded straight to the wrapped future.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFluentFuture<V extends Object> extends FluentFuture<V> {
    public final ListenableFuture delegate;

    public DelegatingFluentFuture(ListenableFuture listenableFuture) {
        // A null future is rejected here with a NullPointerException, so the forwarding methods
        // use the delegate without checks.
        this.delegate = Preconditions.checkNotNull(listenableFuture);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public final V get() throws InterruptedException, ExecutionException {
        // The cast to V is unchecked, so a value of the wrong type fails only where the caller
        // uses it.
        return (V) this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.Future
    public final V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (V) this.delegate.get(j, timeUnit);
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}
