/*
 * Binds to a Custom Tabs service only to warm it up: once connected, it asks the client to warm up
 * and then unbinds itself right away.
 */
package valvovia;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class CustomTabsWarmupConnection extends CustomTabsServiceConnection {
    public final Context context;

    public CustomTabsWarmupConnection(Context context) {
        this.context = context;
    }

    @Override // androidx.browser.customtabs.CustomTabsServiceConnection
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0L);
        // Unbinding here ends the connection as soon as the single warmup request is sent, so the
        // binding is not kept.
        context.unbindService(this);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
