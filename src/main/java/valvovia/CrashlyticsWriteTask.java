/*
 * Runnable that captures a Crashlytics core, a long timestamp and a session id. When run, it
 * builds a new task from those three values and the constant 3 and submits it through the core's
 * diskWrite, doing no other work on the calling thread.
 */
package valvovia;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsWriteTask implements Runnable {
    public final CrashlyticsCore core;
    public final long timestampMs;
    public final String sessionId;

    public CrashlyticsWriteTask(CrashlyticsCore crashlyticsCore, long timestampMs, String sessionId) {
        this.core = crashlyticsCore;
        this.timestampMs = timestampMs;
        this.sessionId = sessionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CrashlyticsCore crashlyticsCore = this.core;
        crashlyticsCore.o.diskWrite.submit(new io.sentry.android.core.t(crashlyticsCore, this.timestampMs, this.sessionId, 3));
    }
}
