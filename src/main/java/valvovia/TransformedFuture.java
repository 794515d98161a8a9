/*
 * Wraps a Future and maps its result through a Guava Function on each get. cancel, isCancelled and
 * isDone pass straight to the wrapped future.
 */
package valvovia;

import com.google.common.base.Function;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformedFuture implements Future {
    public final Future future;
    public final Function function;

    public TransformedFuture(Future future, Function function) {
        this.future = future;
        this.function = function;
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        Object obj = this.future.get();
        try {
            return this.function.apply(obj);
        } catch (Throwable th) {
            throw new ExecutionException(th);
        }
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override // java.util.concurrent.Future
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Object obj = this.future.get(j, timeUnit);
        try {
            return this.function.apply(obj);
        } catch (Throwable th) {
            throw new ExecutionException(th);
        }
    }
}
