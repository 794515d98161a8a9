/*
 * Tracks a pending delay and flag for an action tied to a main-looper Handler. extendIfRecent
 * grows the delay, and reset clears the state, stamps the current elapsed time and removes queued
 * runs of the action.
 */
package valvovia;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class DeferredTask {
    public final Runnable action;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastTouch;
    public long pendingDelay;
    public boolean pending;

    public DeferredTask(Runnable runnable) {
        this.action = runnable;
    }

    public final void extendIfRecent(long time, boolean enabled) {
        if (enabled) {
            long last = this.lastTouch;
            // For example, lastTouch 100000 and time 90000 give a gap of 10000, which is under
            // 30000, so pendingDelay becomes at least 120000 - 100000 = 20000.
            if (last - time < 30000) {
                this.pendingDelay = Math.max(this.pendingDelay, (time + 30000) - last);
                this.pending = true;
            }
        }
    }

    public final void reset() {
        this.pendingDelay = 0L;
        this.pending = false;
        this.lastTouch = SystemClock.elapsedRealtime();
        this.handler.removeCallbacks(this.action);
    }
}
