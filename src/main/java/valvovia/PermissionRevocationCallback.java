/*
 * Receives the backport service's answer on whether permission revocation is enabled for the app
 * and records it as an int in the connection's result.
 */
package valvovia;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

public final class PermissionRevocationCallback extends IUnusedAppRestrictionsBackportCallback.Stub {
    public final UnusedAppRestrictionsConnection connection;

    public PermissionRevocationCallback(UnusedAppRestrictionsConnection unusedAppRestrictionsConnection) {
        this.connection = unusedAppRestrictionsConnection;
    }

    @Override // androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback
    public final void onIsPermissionRevocationEnabledForAppResult(boolean success, boolean isEnabled) {
        // A failed query stores 0 whatever isEnabled says. A successful one stores 3 when enabled
        // and 2 when not.
        if (success) {
            if (isEnabled) {
                this.connection.result.set(3);
            } else {
                this.connection.result.set(2);
            }
        } else {
            this.connection.result.set(0);
        }
    }
}
