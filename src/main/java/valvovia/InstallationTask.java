/*
 * Runnable that either passes a force-refresh flag to a member of FirebaseInstallations (variant
 * 0) or runs the refresh flow inline (any other variant). The inline flow reads the current entry
 * through c. It passes an errored or unregistered entry to f, and an entry whose token is expired
 * or refresh-forced to b; in every other case it returns early. The updated entry is then handed
 * to d, listeners hear of an ID change, and a registered ID is cached in j under the instance
 * lock. The flow ends by passing a failure to g or the entry to h.
 */
package valvovia;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationTask implements Runnable {
    public final int variant;
    public final FirebaseInstallations installations;
    /**
     * In the inline flow, true makes the code call b even when the auth token has not expired.
     */
    public final boolean forceRefresh;

    public InstallationTask(FirebaseInstallations firebaseInstallations, boolean forceRefresh, int variant) {
        this.variant = variant;
        this.installations = firebaseInstallations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.installations.a(this.forceRefresh);
                return;
            default:
                boolean forceRefresh = this.forceRefresh;
                FirebaseInstallations firebaseInstallations = this.installations;
                PersistedInstallationEntry entry = firebaseInstallations.c();
                PersistedInstallationEntry updatedEntry;
                try {
                    // An errored or unregistered entry is checked before the token, so
                    // forceRefresh has no effect on it.
                    if (entry.isErrored() || entry.isUnregistered()) {
                        updatedEntry = firebaseInstallations.f(entry);
                    } else if (!forceRefresh && !firebaseInstallations.d.isAuthTokenExpired(entry)) {
                        return;
                    } else {
                        updatedEntry = firebaseInstallations.b(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    // A FirebaseInstallationsException from f or b goes to g and ends the run
                    // before d is called.
                    firebaseInstallations.g(e);
                    return;
                }
                firebaseInstallations.d(updatedEntry);
                synchronized (firebaseInstallations) {
                    // Listeners are called only when at least one is registered and the ID string
                    // differs between the old entry and the new one; they run synchronously on
                    // this thread while the instance lock is held.
                    if (firebaseInstallations.k.size() != 0 && !TextUtils.equals(entry.getFirebaseInstallationId(), updatedEntry.getFirebaseInstallationId())) {
                        for (FidListener listener : (HashSet<FidListener>) firebaseInstallations.k) {
                            listener.onFidChanged(updatedEntry.getFirebaseInstallationId());
                        }
                    }
                }
                if (updatedEntry.isRegistered()) {
                    String firebaseInstallationId = updatedEntry.getFirebaseInstallationId();
                    synchronized (firebaseInstallations) {
                        // The ID is cached only for a registered entry; any other state leaves the
                        // previous value in j.
                        firebaseInstallations.j = firebaseInstallationId;
                    }
                }
                // An entry that is still errored after the update is reported as a BAD_CONFIG
                // failure.
                if (updatedEntry.isErrored()) {
                    firebaseInstallations.g(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                }
                // A not-generated entry is reported as an IOException, because a new ID and token
                // must be created; only the remaining states reach h.
                if (updatedEntry.isNotGenerated()) {
                    firebaseInstallations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    firebaseInstallations.h(updatedEntry);
                    return;
                }
        }
    }
}
