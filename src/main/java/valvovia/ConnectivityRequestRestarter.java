/*
 * Restarts Glide's tracked requests whenever connectivity returns, holding the request manager's
 * lock while doing so.
 */
package valvovia;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class ConnectivityRequestRestarter implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker requestTracker;

    public ConnectivityRequestRestarter(RequestManager requestManager, RequestTracker requestTracker) {
        this.requestManager = requestManager;
        this.requestTracker = requestTracker;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // A drop in connectivity is ignored; only a change to connected has any effect.
        if (isConnected) {
            // Locking the manager keeps the restart from interleaving with other code synchronized
            // on the same object.
            synchronized (this.requestManager) {
                this.requestTracker.restartRequests();
            }
        }
    }
}
