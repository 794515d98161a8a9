/*
 * Forwards Android network callbacks to a RequirementsWatcher by posting a
 * NetworkCallbackRunnable, tagged 0 or 1, to the watcher's handler. The follow-up work therefore
 * runs on that handler's thread rather than the connectivity callback thread. The two booleans
 * remember whether capabilities have been seen and the last validation state, so repeated
 * capability updates can be filtered.
 */
package valvovia;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class ConnectivityRequirementsCallback extends ConnectivityManager.NetworkCallback {

    public boolean capabilitiesReceived;
    public boolean validated;
    public final RequirementsWatcher watcher;

    public ConnectivityRequirementsCallback(RequirementsWatcher requirementsWatcher) {
        this.watcher = requirementsWatcher;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        this.watcher.handler.post(new NetworkCallbackRunnable(this, 0));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        // Becoming blocked posts nothing; only an unblocked status posts tag 1.
        if (blocked) {
            return;
        }
        this.watcher.handler.post(new NetworkCallbackRunnable(this, 1));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        boolean hasCapability = networkCapabilities.hasCapability(16);
        boolean received = this.capabilitiesReceived;
        RequirementsWatcher requirementsWatcher = this.watcher;
        // The first report, or any change in validation, records the state and posts tag 0. An
        // unchanged validated state posts tag 1, and an unchanged unvalidated one posts nothing.
        // For example, reports of true, true, false, false post 0, 1, 0 and then nothing.
        if (!received || this.validated != hasCapability) {
            this.capabilitiesReceived = true;
            this.validated = hasCapability;
            requirementsWatcher.handler.post(new NetworkCallbackRunnable(this, 0));
            return;
        }
        if (hasCapability) {
            requirementsWatcher.handler.post(new NetworkCallbackRunnable(this, 1));
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        this.watcher.handler.post(new NetworkCallbackRunnable(this, 0));
    }
}
