/*
 * Records the proxy retention choice in shared preferences once a Play services task succeeds.
 */
package valvovia;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionSaver(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        SharedPreferences.Editor edit = ImmutableSets.getPreferences(this.context).edit();
        edit.putBoolean("proxy_retention", this.enabled);
        edit.apply();
    }
}
