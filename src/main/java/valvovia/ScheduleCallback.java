/*
 * Completes a Task once the Crashlytics transport reports whether a report was scheduled. A
 * scheduling error fails the task. Otherwise the callback may first wait briefly on a forced send,
 * then resolves the task with the report.
 */
package valvovia;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ScheduleCallback implements TransportScheduleCallback {
    public final TaskCompletionSource completionSource;
    public final ForcedSendTask reporter;
    public final boolean shouldWait;
    public final CrashlyticsReportWithSessionId reportWithSessionId;

    public ScheduleCallback(ForcedSendTask forcedSendTask, TaskCompletionSource taskCompletionSource, boolean shouldWait, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId) {
        this.reporter = forcedSendTask;
        this.completionSource = taskCompletionSource;
        this.shouldWait = shouldWait;
        this.reportWithSessionId = crashlyticsReportWithSessionId;
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exc) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (exc != null) {
            // trySetException and trySetResult do nothing if the task is already complete, so a
            // repeated callback does not throw.
            taskCompletionSource.trySetException(exc);
            return;
        }
        // While waiting, the callback blocks its own thread. A new thread runs DispatchRunnable3
        // with the ForcedSendTask and the latch. The wait ends when the latch reaches zero or
        // after 2 seconds, whichever comes first, and interrupts do not cut it short.
        if (this.shouldWait) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DispatchRunnable3(5, this.reporter, countDownLatch)).start();
            Utils.awaitUninterruptibly(countDownLatch, 2L, TimeUnit.SECONDS);
        }
        // Reached even when the 2 seconds run out, so the task resolves either way.
        taskCompletionSource.trySetResult(this.reportWithSessionId);
    }
}
