/*
 * Runnable that performs one of three deferred actions selected by kind, holding two untyped
 * operands and a flag. The three-argument constructor fixes kind 1, the notification delegate
 * setup; the four-argument one lets callers choose any kind. run casts first and second to the
 * types that kind expects, so a wrong pairing of kind and operands fails only when run executes,
 * with a ClassCastException.
 */
package npi.spay;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

import valvovia.ChannelReceiveLoop;
import valvovia.MediaFormatCompat;

public final class ProxyNotificationInitializer implements Runnable {
    public final int kind;
    /**
     * Holds a NotificationHandler, a Context or a Tb depending on kind, while second holds a
     * String, a TaskCompletionSource or a LocationControllerObserver.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ProxyNotificationInitializer(Context context, boolean flag, TaskCompletionSource taskCompletionSource) {
        this.kind = 1;
        this.first = context;
        this.flag = flag;
        this.second = taskCompletionSource;
    }

    public ProxyNotificationInitializer(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NotificationHandler.handle((NotificationHandler) this.first, (String) this.second, this.flag);
                return;
            case 1:
                Context context = (Context) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                try {
                    boolean isSameUid = false;
                    // Only a caller running under the app's own uid changes the preference and the
                    // delegate; any other caller skips both but still completes the task.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        isSameUid = true;
                    }
                    if (!isSameUid) {
                        context.getPackageName();
                    } else {
                        // The preference is applied before the delegate is touched, so it is
                        // already marked initialized even if a delegate call then throws.
                        SharedPreferences.Editor edit = ChannelReceiveLoop.getPreferences(context).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // A true flag installs the delegate; a false flag clears it only when the
                        // current delegate equals the package string checked here, leaving any
                        // other delegate in place.
                        if (this.flag) {
                            MediaFormatCompat.setNotificationDelegateGms(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            MediaFormatCompat.clearNotificationDelegate(notificationManager);
                        }
                    }
                    // The task completes with null on success and again in the catch block, so a
                    // waiter is released either way; the throwable is then rethrown to the thread
                    // running this Runnable.
                    taskCompletionSource.trySetResult(null);
                    return;
                } catch (Throwable throwable) {
                    taskCompletionSource.trySetResult(null);
                    throw throwable;
                }
            default:
                io.appmetrica.analytics.impl.Tb.a((io.appmetrica.analytics.impl.Tb) this.first, (LocationControllerObserver) this.second, this.flag);
                return;
        }
    }
}
