/*
 * Reads a telephony ServiceState, waiting up to one second for a callback when no fresh value is
 * cached. getServiceState reuses a state younger than one second and returns null when the SIM
 * state is 1 (SIM_STATE_ABSENT). Otherwise it creates a latch, and startMonitoring registers a
 * callback on a new HandlerThread: a TelephonyCallback from API 31, or a posted PhoneStateRunnable
 * before that. onServiceStateChanged stores the state with its time, unregisters and counts the
 * latch down. getServiceState then returns whatever state is stored, which after a timeout may be
 * old or null.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import valvovia.HandlerExecutor;

public final class ServiceStateReader {
    /**
     * SimSubscriptions checks both of these before calling getServiceState directly instead of
     * waiting on this reader.
     */
    public static final HashSet PERMISSIONS = SetFactory.create(new Permission[]{Permission.READ_PHONE_STATE, Permission.ACCESS_COARSE_LOCATION});
    public final Context context;
    public final TelephonyManager telephonyManager;
    public HandlerThread thread;
    public Handler handler;
    public CountDownLatch latch;
    public PhoneStateCallback phoneStateListener;
    public TelephonyCallbackHandle telephonyCallback;
    public ServiceState serviceState;
    /**
     * Time in ms when serviceState was stored; a state is reused for 1000 ms after it.
     */
    public long lastUpdate;
    /**
     * Set by startMonitoring and cleared by the first unregisterCallback, so later calls do
     * nothing.
     */
    public boolean listening;

    public ServiceStateReader(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public final ServiceState getServiceState() {
        ServiceState current = null;
        ServiceState cached = this.serviceState;
        // Example: a state stored at 5000 ms is reused through 5999 ms; from 6000 ms a new wait
        // starts.
        if (cached != null && lastUpdate + 1000L > System.currentTimeMillis()) {
            current = cached;
        }
        if (current != null || this.telephonyManager.getSimState() == 1) {
            return current;
        }
        // The latch exists before monitoring starts, so a callback that arrives quickly finds it
        // to count down.
        this.latch = new CountDownLatch(1);
        this.startMonitoring();
        try {
            // Timeout and interrupt both fall through, so the state returned may be old or null.
            this.latch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException interruptedE) {
            // do nothing
        }
        // Runs even after a callback already unregistered; the listening flag makes the repeat a
        // no-op.
        this.unregisterCallback();
        return this.serviceState;
    }

    public final synchronized void startMonitoring() {
        this.listening = true;
        this.thread = new HandlerThread("PhoneStateListener");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        if (Build.VERSION.SDK_INT >= 31) {
            HandlerExecutor executor = new HandlerExecutor(this.handler, 0);
            TaggedDispatcher listener = new TaggedDispatcher(this, 0);
            this.telephonyCallback = TelephonyCallbacks.register(this.telephonyManager, executor, listener);
        } else {
            PhoneStateRunnable runnable = new PhoneStateRunnable(this, 0);
            this.handler.post(runnable);
        }
    }

    public final void startListening() {
        this.phoneStateListener = new PhoneStateCallback(this);
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
    }

    public final void onServiceStateChanged(ServiceState state) {
        this.serviceState = state;
        this.lastUpdate = System.currentTimeMillis();
        this.unregisterCallback();
        if (this.latch != null) {
            this.latch.countDown();
        }
    }

    public final synchronized void unregisterCallback() {
        if (this.listening) {
            this.listening = false;
            if (Build.VERSION.SDK_INT >= 31) {
                TelephonyCallbacks.unregister(this.telephonyManager, this.telephonyCallback);
                this.telephonyCallback = null;
                // quitSafely lets already-queued messages finish before the looper stops.
                this.thread.quitSafely();
            } else {
                PhoneStateRunnable runnable = new PhoneStateRunnable(this, 1);
                this.handler.post(runnable);
            }
        }
    }

    public final void stopListening() {
        PhoneStateCallback phoneStateListener2 = this.phoneStateListener;
        if (phoneStateListener2 != null) {
            // LISTEN_NONE stops all updates to this listener before the handler thread is quit.
            this.telephonyManager.listen(phoneStateListener2, PhoneStateListener.LISTEN_NONE);
            this.phoneStateListener = null;
        }
        this.thread.quitSafely();
    }
}
