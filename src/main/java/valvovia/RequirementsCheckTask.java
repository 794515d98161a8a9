/*
 * Deferred action on the RequirementsWatcher held by a RequirementsHolder: kind 0 rechecks all
 * requirements and any other kind rechecks unmet network requirements.
 */
package valvovia;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsCheckTask implements Runnable {
    public final int kind;
    public final RequirementsHolder owner;

    public RequirementsCheckTask(RequirementsHolder requirementsHolder, int i) {
        this.kind = i;
        this.owner = requirementsHolder;
    }

    @Override
    public final void run() {
        RequirementsWatcher requirementsWatcher;
        switch (this.kind) {
            case 0:
                requirementsWatcher = this.owner.watcher;
                // Runs only while networkCallback is non-null, so a task queued after the callback
                // was cleared does nothing; the other kind uses the same guard.
                if (requirementsWatcher.networkCallback != null) {
                    requirementsWatcher.checkRequirements();
                    return;
                }
                return;
            default:
                requirementsWatcher = this.owner.watcher;
                if (requirementsWatcher.networkCallback != null) {
                    requirementsWatcher.recheckNotMetNetworkRequirements();
                    return;
                }
                return;
        }
    }
}
