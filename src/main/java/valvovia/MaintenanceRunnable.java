/*
 * Runs one of four small actions chosen by variant. 0 reads a static field of the datatransport
 * alarm receiver, 1 does nothing, 2 calls nf0.m, and any other value calls q0.e.
 */
package valvovia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class MaintenanceRunnable implements Runnable {
    public final int variant;

    public MaintenanceRunnable(int variant) {
        this.variant = variant;
    }

    private final void noOp() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                // Only reads the static field; the value is not used.
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1:
                break;
            case 2:
                yads.nf0.m();
                break;
            // Every value other than 0, 1 and 2 lands here, negative ones included.
            default:
                io.appmetrica.analytics.impl.q0.e();
                return;
        }
    }
}
