/*
 * Executor whose target thread is fixed at construction by kind and is applied again on every
 * execute call.
 */
package valvovia;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchExecutor implements Executor {

    public final int kind;

    public ArchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, runs the task synchronously on the
            // calling thread before execute returns.
            default:
                runnable.run();
                return;
        }
    }
}
