/*
 * Adapts a plain ScheduledExecutorService to the listening interface. Each scheduling call wraps
 * the work in a task object, hands that task to the delegate, and returns a W built from the task
 * and the delegate's ScheduledFuture. One-shot runnables and callables use CallableFutureTask, and
 * periodic runnables use RunnableScheduledFutureNotification.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorDelegate extends ForwardingExecutor implements ListeningScheduledExecutorService {
    /**
     * Same instance that is passed to the superclass, held here with the scheduled type so the
     * schedule methods can reach it.
     */
    public final ScheduledExecutorService delegate;

    @Override // com.google.common.util.concurrent.ListeningScheduledExecutorService, java.util.concurrent.ScheduledExecutorService
    public final ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The runnable is wrapped into a task created with a null result value.
        CallableFutureTask task = CallableFutureTask.create(command, null);
        return new com.google.common.util.concurrent.W(task, this.delegate.schedule(task, delay, unit));
    }

    @Override // com.google.common.util.concurrent.ListeningScheduledExecutorService, java.util.concurrent.ScheduledExecutorService
    public final ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // This one wrapper instance is scheduled for every repetition and is also what the
        // returned future is built from.
        RunnableScheduledFutureNotification runnableScheduledFutureNotification = new RunnableScheduledFutureNotification(command);
        return new com.google.common.util.concurrent.W(runnableScheduledFutureNotification, this.delegate.scheduleAtFixedRate(runnableScheduledFutureNotification, initialDelay, period, unit));
    }

    @Override // com.google.common.util.concurrent.ListeningScheduledExecutorService, java.util.concurrent.ScheduledExecutorService
    public final ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RunnableScheduledFutureNotification runnableScheduledFutureNotification = new RunnableScheduledFutureNotification(command);
        return new com.google.common.util.concurrent.W(runnableScheduledFutureNotification, this.delegate.scheduleWithFixedDelay(runnableScheduledFutureNotification, initialDelay, delay, unit));
    }

    public ScheduledExecutorDelegate(ScheduledExecutorService delegate) {
        super(delegate);
        // checkNotNull throws NullPointerException on null, but only after super has already
        // received the argument.
        this.delegate = (ScheduledExecutorService) Preconditions.checkNotNull(delegate);
    }

    @Override // com.google.common.util.concurrent.ListeningScheduledExecutorService, java.util.concurrent.ScheduledExecutorService
    public final <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        CallableFutureTask task = new CallableFutureTask(callable);
        return new com.google.common.util.concurrent.W(task, this.delegate.schedule(task, delay, unit));
    }
}
