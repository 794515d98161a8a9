/*
 * Ties audio mode polling to screen state while callbacks are registered. restartIfListening
 * applies the current mode, records whether the screen is on, and re-registers a ScreenReceiver
 * for screen-on and screen-off broadcasts. The PollingScheduler then polls every 3 seconds while
 * the screen is on, and is cancelled otherwise. Removing the last callback, or clearAll,
 * unregisters the receiver and cancels the scheduler.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScreenStateListener extends AudioListenerBase {
    public final Context context;
    public final PollingScheduler scheduler;
    public boolean screenOn;
    /**
     * Non-null only while registered; every unregister path nulls it, so the same receiver is not
     * unregistered twice.
     */
    public ScreenReceiver receiver;

    public ScreenStateListener(Context context, AudioManager audioManager, PollingScheduler scheduler) {
        super(audioManager);
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public final void clearAll() {
        this.listeners.clear();
        this.releaseThread();
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.scheduler.cancel();
    }

    @Override
    public final void addListener(AudioStateCallback callback) {
        this.listeners.add(callback);
        this.restartIfListening();
    }

    @Override
    public final void removeListener(AudioStateCallback callback) {
        this.listeners.remove(callback);
        if (this.listeners.isEmpty()) {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            this.scheduler.cancel();
        }
    }

    @Override
    public final void restartIfListening() {
        if (!this.listeners.isEmpty()) {
            this.checkMode();
            this.screenOn = ScreenOnCheck.isScreenOn(this.context);
            // The earlier receiver is dropped before a new one is registered, so repeated calls do
            // not stack registrations.
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            // Screen-on and screen-off broadcasts reach only receivers registered at runtime,
            // hence registerReceiver here.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            this.receiver = new ScreenReceiver(this);
            this.context.registerReceiver(this.receiver, filter);
            if (this.screenOn) {
                this.startPolling();
            } else {
                this.scheduler.cancel();
            }
        }
    }

    public final void startPolling() {
        PollingScheduler scheduler = this.scheduler;
        ScreenRunnable pollAction = new ScreenRunnable(this, 1);
        // Stops any earlier schedule; the new executor runs pollLoop at once and then every 3000
        // ms.
        scheduler.cancel();
        scheduler.onPoll = pollAction;
        // No timeout action and no deadline, so polling continues until cancel.
        scheduler.onTimeout = null;
        (scheduler.executor = Executors.newSingleThreadScheduledExecutor())
                .scheduleWithFixedDelay(scheduler.pollLoop, 0L, 3000L, TimeUnit.MILLISECONDS);
    }

    public final synchronized void checkMode() {
        int mode = this.audioManager.getMode();
        // The result of applyMode is ignored; unlike AudioStateListener.checkModeChange, a change
        // triggers nothing more here.
        this.applyMode(mode, true);
    }
}
