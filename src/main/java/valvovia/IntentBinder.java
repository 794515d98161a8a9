/*
 * Binder that passes an intent to the held EnhancedIntentService and adds a completion listener
 * with an ArchExecutor, rejecting callers from other uids.
 */
package valvovia;

import android.os.Binder;

import com.google.firebase.messaging.EnhancedIntentService;

public final class IntentBinder extends Binder {
    public final ServiceHolder serviceHolder;

    public IntentBinder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    public final void handleIntent(TaskIntentHolder taskIntentHolder) {
        // Only a caller whose uid matches this process's own passes; any other gets a
        // SecurityException before the service is touched.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        ((EnhancedIntentService) this.serviceHolder.service).b(taskIntentHolder.intent).addOnCompleteListener(new ArchExecutor(2), new io.sentry.p(taskIntentHolder, 27));
    }
}
