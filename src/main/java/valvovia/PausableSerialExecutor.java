/*
 * Queues tasks and forwards them to a delegate executor while not paused; pause stops forwarding
 * and leaves new and remaining tasks in the queue, and resume forwards what built up. Forwarding
 * happens on whichever thread calls execute or resume.
 */
package valvovia;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class PausableSerialExecutor implements PausableExecutor {
    public final Executor delegate;
    /**
     * volatile so a pause set on one thread is seen by a drain loop running on another.
     */
    public volatile boolean paused = false;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public PausableSerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    // Hands queued tasks to the delegate until the queue is empty or the executor is paused.
    public final void drain() {
        if (this.paused) {
            return;
        }
        // paused is checked again before each poll, so pausing in the middle of a drain leaves the
        // rest queued in their order.
        for (Runnable runnable = (Runnable) this.queue.poll(); runnable != null; runnable = !this.paused ? (Runnable) this.queue.poll() : null) {
            this.delegate.execute(runnable);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Tasks always enter the queue first, even when not paused, so a task added while paused
        // waits there until resume drains it.
        this.queue.offer(runnable);
        drain();
    }

    @Override // com.google.firebase.concurrent.PausableExecutor
    public final boolean isPaused() {
        return this.paused;
    }

    @Override // com.google.firebase.concurrent.PausableExecutor
    public final void pause() {
        this.paused = true;
    }

    @Override // com.google.firebase.concurrent.PausableExecutor
    public final void resume() {
        this.paused = false;
        // Draining right after clearing the flag forwards everything queued during the pause
        // without waiting for a new execute.
        drain();
    }
}
