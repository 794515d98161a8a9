/*
 * Mutable per-component record of a side-channel connection, a bound flag, queued pending tasks
 * and a retry count, starting unbound, with no connection, an empty queue and zero retries.
 */
package valvovia;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ServiceConnectionRecord {
    public INotificationSideChannel connection;
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public int retryCount = 0;

    public ServiceConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
