/*
 * Executor that runs each task synchronously on the calling thread, with no queueing.
 */
package valvovia;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
