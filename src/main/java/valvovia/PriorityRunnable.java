/*
 * Runnable wrapper whose variant adds behavior around the wrapped task: 0 lowers the thread to
 * background priority first, 1 logs exceptions instead of letting them escape, and other values
 * just run it. Only variant 2 reports the wrapped task's toString.
 */
package valvovia;

import com.google.android.datatransport.runtime.logging.Logging;

public final class PriorityRunnable implements Runnable {
    public final int variant;
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int variant) {
        this.variant = variant;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 sets background priority on the running thread and never restores it, so a
        // pooled thread keeps that priority afterwards.
        switch (this.variant) {
            case 0:
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                this.runnable.run();
                return;
            case 1:
                try {
                    this.runnable.run();
                    return;
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                    return;
                }
            default:
                this.runnable.run();
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.variant) {
            case 2:
                return this.runnable.toString();
            default:
                // Other variants report Object's default string, not the task's.
                return super.toString();
        }
    }
}
