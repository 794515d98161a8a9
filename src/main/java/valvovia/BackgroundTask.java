/*
 * Runs work off the main thread on a shared thread pool and sends each result back to the main
 * looper through one handler that is created on first use. Every instance starts PENDING with two
 * fresh atomic flags and a worker callable wrapped in a future. postResult packs the task and its
 * output into a message with what-code 1 for that handler.
 */
package valvovia;

import android.os.Looper;

import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Output> {
    public static InternalHandler mainHandler;
    public static final ThreadPoolExecutor defaultExecutor;
    public static volatile ThreadPoolExecutor executor;

    public volatile ModernAsyncTask$Status status;
    public final AtomicBoolean taskInvoked;
    public final AtomicBoolean taskCancelled;
    public final SwitchCallable worker;
    public final TaskFuture future;

    static {
        TaskThreadFactory threadFactory = new TaskThreadFactory();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
        // The pool keeps 5 core threads and grows to at most 128, and an idle extra thread stops
        // after 1 second. The queue holds 10 tasks, so threads beyond the core 5 start only once
        // those 10 slots are full.
        defaultExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, queue, threadFactory);
        executor = defaultExecutor;
    }

    public BackgroundTask() {
        this.status = ModernAsyncTask$Status.PENDING;
        this.taskInvoked = new AtomicBoolean();
        this.taskCancelled = new AtomicBoolean();
        this.worker = new SwitchCallable(this, 3);
        // The future wraps the worker, so the worker has to be built first.
        this.future = new TaskFuture(this, this.worker);
    }

    public final void postResult(Output o) {
        getHandler().obtainMessage(1, new ResultMessage(this, o)).sendToTarget();
    }

    /**
     * Synchronized so that threads racing on the first call create only one handler on the main
     * looper.
     */
    private static synchronized InternalHandler getHandler() {
        if (mainHandler == null) {
            mainHandler = new InternalHandler(Looper.getMainLooper(), 0);
        }
        return mainHandler;
    }
}
