/*
 * Registers one process-wide receiver for the user-unlocked broadcast. When the broadcast arrives,
 * the receiver walks the FirebaseApp instances inside a block synchronized on a FirebaseApp lock
 * object, calls a method on each one, and then unregisters itself.
 */
package valvovia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.FirebaseApp;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class UserUnlockedReceiver extends BroadcastReceiver {

    /**
     * Set by the first successful compareAndSet and not cleared in onReceive, so after the
     * receiver unregisters, later register calls register nothing.
     */
    public static final AtomicReference<BroadcastReceiver> instance = new AtomicReference();

    public final Context context;

    public UserUnlockedReceiver(Context context) {
        this.context = context;
    }

    /**
     * The get check skips building a receiver once one exists, and compareAndSet lets only one of
     * several racing callers register; a losing caller's receiver is simply dropped.
     */
    public static void register(Context context) {
        AtomicReference<BroadcastReceiver> atomicReference = instance;
        if (atomicReference.get() == null) {
            BroadcastReceiver broadcastReceiver = new UserUnlockedReceiver(context);
            if (atomicReference.compareAndSet(null, broadcastReceiver)) {
                IntentFilter intentFilter = new IntentFilter("android.intent.action.USER_UNLOCKED");
                context.registerReceiver(broadcastReceiver, intentFilter);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.k) {
            Iterator it = FirebaseApp.l.values().iterator();
            while (it.hasNext()) {
                ((FirebaseApp) it.next()).c();
            }
        }
        // Unregisters through the context given at construction, not the one passed to onReceive.
        this.context.unregisterReceiver(this);
    }
}
