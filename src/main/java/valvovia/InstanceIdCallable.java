/*
 * Returns a new InstanceIdTask when called, after making sure a shared InstanceIdStore exists. The
 * store sits in a static weak reference guarded by the InstanceIdStore class lock, so concurrent
 * calls share one store while anything holds it. Once it is collected, the next call builds a
 * fresh one over the same preferences file.
 */
package valvovia;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging firebaseMessaging;
    public final TokenRegistry tokenRegistry;
    public final ExecutorHolder executorHolder;

    public InstanceIdCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, TokenRegistry tokenRegistry, ExecutorHolder executorHolder) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.firebaseMessaging = firebaseMessaging;
        this.tokenRegistry = tokenRegistry;
        this.executorHolder = executorHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InstanceIdStore instanceIdStore;
        synchronized (InstanceIdStore.class) {
            Reference reference = InstanceIdStore.storeReference;
            // get() returns null once the store has been garbage collected, which leads into the
            // rebuild branch just as a first call does.
            instanceIdStore = reference != null ? (InstanceIdStore) reference.get() : null;
            if (instanceIdStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.android.gms.appid", 0);
                instanceIdStore = new InstanceIdStore();
                // The queue is assigned under the new store's own monitor before the store is
                // published through storeReference.
                synchronized (instanceIdStore) {
                    instanceIdStore.queue = PreferencesQueue.create(sharedPreferences, this.executor);
                }
                InstanceIdStore.storeReference = new WeakReference<>(instanceIdStore);
            }
        }
        return new InstanceIdTask(this.firebaseMessaging, this.tokenRegistry, instanceIdStore, this.executorHolder, this.context, this.executor);
    }
}
