package valvovia;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;

/**
 * Bound connection to the backport service. It answers result with the app's
 * permission-revocation setting.
 */
public final class UnusedAppRestrictionsConnection implements ServiceConnection {
    public final Context context;
    public IUnusedAppRestrictionsBackportService mService = null;
    public ResolvableFuture<Integer> result;
    public boolean connected = false;

    public UnusedAppRestrictionsConnection(Context context) {
        this.context = context;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.mService = IUnusedAppRestrictionsBackportService.Stub.asInterface(iBinder);
        try {
            // The reply arrives asynchronously through PermissionRevocationCallback. result
            // must be set before the service connects, or the failure path throws.
            this.mService.isPermissionRevocationEnabledForApp(new PermissionRevocationCallback(this));
        } catch (RemoteException unused) {
            // On a remote failure the future resolves to 0 instead of completing exceptionally.
            this.result.set(0);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // A disconnect only drops the service reference and leaves the future unchanged.
        this.mService = null;
    }
}
