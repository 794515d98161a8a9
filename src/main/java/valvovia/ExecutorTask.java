/*
 * Wraps a runnable and a completion callback in a CompletionRunnable2 and submits it to the
 * executor held by the holder when this task runs. The id only picks the mode passed on: 0 gives
 * 0, 1 gives 2 and any other id gives 1.
 */
package valvovia;

public final class ExecutorTask implements Runnable {
    public final int id;
    public final ExecutorHolder2 holder;
    public final Runnable runnable;
    public final CompletionCallback callback;

    public ExecutorTask(ExecutorHolder2 executorHolder, Runnable runnable, CompletionCallback completionCallback, int i) {
        this.id = i;
        this.holder = executorHolder;
        this.runnable = runnable;
        this.callback = completionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                // Submission happens at run time, not at construction, so the executor is read
                // from the holder when this task runs.
                this.holder.executor.execute(new CompletionRunnable2(this.runnable, this.callback, 0));
                return;
            case 1:
                this.holder.executor.execute(new CompletionRunnable2(this.runnable, this.callback, 2));
                return;
            default:
                this.holder.executor.execute(new CompletionRunnable2(this.runnable, this.callback, 1));
                return;
        }
    }
}
