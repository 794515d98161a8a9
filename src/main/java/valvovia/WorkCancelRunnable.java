/*
 * Looks up the ids of unfinished WorkManager work that matches a captured name or tag in the work
 * database. Each id is passed with the captured manager to CancelWorkRunnable.a.
 */
package valvovia;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class WorkCancelRunnable implements Runnable {
    // 0 cancels unfinished work by name, anything else by tag.
    public final int kind;
    public final WorkDatabase workDatabase;
    public final String name;
    public final WorkManagerImpl workManagerImpl;

    public WorkCancelRunnable(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl, int kind) {
        this.kind = kind;
        this.workDatabase = workDatabase;
        this.name = str;
        this.workManagerImpl = workManagerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // An empty result does nothing. Each id is handled separately, in the order the
                // query returns them.
                for (String str2 : this.workDatabase.workSpecDao().getUnfinishedWorkWithName(this.name)) {
                    CancelWorkRunnable.a(this.workManagerImpl, str2);
                }
                return;
            default:
                // Same loop as the name branch, but the name field is matched as a tag.
                for (String str3 : this.workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.name)) {
                    CancelWorkRunnable.a(this.workManagerImpl, str3);
                }
                return;
        }
    }
}
