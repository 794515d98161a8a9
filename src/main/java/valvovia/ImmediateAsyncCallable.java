package valvovia;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * An implementation of {@code AsyncCallable<V>} that simply returns the result of a provided
 * {@code Callable<V>} wrapped in a {@code Future<V>}.
 */
public final class ImmediateAsyncCallable<V> implements AsyncCallable<V> {
    public final Callable<V> callable;

    public ImmediateAsyncCallable(Callable<V> callable) {
        this.callable = callable;
    }

    /**
     * The callable runs on the calling thread. If it throws, the exception leaves call() instead
     * of becoming a failed future.
     */
    @Override
    public ListenableFuture<V> call() throws Exception {
        return Futures.immediateFuture(callable.call());
    }

    /**
     * Delegates so that descriptions show the wrapped task.
     */
    @Override
    public String toString() {
        return callable.toString();
    }
}
