/*
 * Abstract ExecutorService that decorates a delegate executor so that each task passed to execute,
 * submit, invokeAll or invokeAny is first combined with the execution context held by the
 * ContextExecutorService subclass. Callables are wrapped in io.sentry.W objects built from that
 * context, and runnables go with the context through Callables.a; only the wrapped tasks reach the
 * delegate. Shutdown, shutdownNow, awaitTermination, isShutdown and isTerminated are forwarded
 * unchanged. Every wrapping method casts this to ContextExecutorService, so an instance of any
 * other subclass fails with ClassCastException.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Callables;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ContextAwareExecutorService implements ExecutorService, AutoCloseable {

    /**
     * Receives every forwarded call; the constructor takes a ScheduledExecutorService but stores
     * it as a plain ExecutorService and rejects null through checkNotNull.
     */
    public final ExecutorService delegate;

    public ContextAwareExecutorService(ScheduledExecutorService scheduledExecutorService) {
        this.delegate = Preconditions.checkNotNull(scheduledExecutorService);
    }

    /**
     * Builds an immutable list with one wrapper per callable, in iteration order, and an empty
     * collection gives an empty list; a null element or a null context throws NullPointerException
     * before the delegate sees any task.
     */
    public final ImmutableList wrapTasks(Collection collection) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Callable callable : (Collection<Callable>) collection) {
            ExecutionContext context = ((ContextExecutorService) this).context;
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(callable);
            builder.add_2(new io.sentry.W(6, context, callable));
        }
        return builder.build();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        // The context is read from the subclass at the moment of the call and paired with the
        // runnable into a ContextRunnable.
        ContextRunnable wrapped = Callables.a(runnable, ((ContextExecutorService) this).context);
        this.delegate.execute(wrapped);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Wrapping runs on the caller thread, so a null task fails here before the delegate starts
        // any task.
        return this.delegate.invokeAll(wrapTasks(collection));
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(wrapTasks(collection), timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(wrapTasks(collection));
    }

    @Override
    public final Future submit(Callable callable) {
        // The callable is checked before the context is read, so a null callable fails first; the
        // 6 given to the wrapper is the same value that wrapTasks uses.
        Callable checkedCallable = Preconditions.checkNotNull(callable);
        ExecutionContext context = ((ContextExecutorService) this).context;
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(checkedCallable);
        io.sentry.W wrapped = new io.sentry.W(6, context, checkedCallable);
        return this.delegate.submit(wrapped);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(wrapTasks(collection), timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable) {
        ContextRunnable wrapped = Callables.a(runnable, ((ContextExecutorService) this).context);
        return this.delegate.submit(wrapped);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        ContextRunnable wrapped = Callables.a(runnable, ((ContextExecutorService) this).context);
        return this.delegate.submit(wrapped, result);
    }
}
