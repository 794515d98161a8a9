/*
 * Static wrappers around Android platform calls for broadcast options, web trigger registration
 * and sending broadcasts, plus two empty methods. Each wrapper only calls the named platform
 * constructor or method, so callers must check that the running platform supports these APIs.
 */
package valvovia;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public abstract class MeasurementHelper {
    public static void ensureLoaded() {
    }

    public static void ensureSupported() {
    }

    /**
     * Returns whatever setShareIdentityEnabled returns after turning sharing on.
     */
    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // Sends with no required receiver permission and passes the bundle through as the
        // broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }
}
