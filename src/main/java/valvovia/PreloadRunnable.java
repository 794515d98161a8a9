/*
 * Runnable with two roles over a shared PreloadTracker: kind 0 marks one pending preload step done
 * and, once the tracker is ready, posts a kind-1 runnable to its handler, which then runs the
 * tracker's preload task if one is set.
 */
package valvovia;

import com.google.common.base.Preconditions;

public final class PreloadRunnable implements Runnable {
    public final PreloadTracker tracker;
    public final int kind;

    public PreloadRunnable(PreloadTracker preloadTracker, int i) {
        this.kind = i;
        this.tracker = preloadTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadTracker currentTracker = this.tracker;
                synchronized (currentTracker) {
                    // A decrement with no pending step left fails with IllegalStateException,
                    // which keeps the count from going negative.
                    Preconditions.checkState(currentTracker.pendingCount > 0);
                    currentTracker.pendingCount--;
                    if (currentTracker.isReady()) {
                        currentTracker.handler.post(new PreloadRunnable(currentTracker, 1));
                    }
                }
                break;
            default:
                PreloadTracker readyTracker = this.tracker;
                // This branch runs outside the lock, so readiness is checked again and must still
                // hold.
                Preconditions.checkState(readyTracker.isReady());
                androidx.media3.exoplayer.source.preload.f_2 preloadTask = readyTracker.preloadTask;
                if (preloadTask != null) {
                    preloadTask.b();
                }
                break;
        }
    }
}
