/*
 * Forwards measurement events to a connector, but only for event names found in the connector's
 * set a. onEvent drops every other name. For a matching name it puts one string under the key
 * "events" in a new bundle and passes the bundle to onMessageTriggered on the connector's b, with
 * message type 2.
 */
package valvovia;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final zze connector;

    public AnalyticsEventForwarder(zze connector) {
        this.connector = connector;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        zze connector = this.connector;
        // The check comes before any bundle is built, so events that are not watched cost only
        // this lookup.
        if (!connector.a.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        ImmutableSet immutableSet = zzc.a;
        // A null result from zzjm.zza falls back to the original name, so the bundle still carries
        // a usable string.
        String mappedName = zzjm.zza(name);
        bundle.putString("events", mappedName != null ? mappedName : name);
        connector.b.onMessageTriggered(2, bundle);
    }
}
