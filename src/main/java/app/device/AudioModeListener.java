/*
 * Watches AudioManager mode changes for a set of callbacks and keeps the system listener
 * registered only while at least one callback is present. addListener adds the callback, then
 * restartIfListening starts listening on a fresh HandlerThread. removeListener unregisters once
 * the last callback leaves, and clearAll tears everything down. The listening flag, read and
 * changed under the object lock, keeps the system listener from being added or removed twice.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import valvovia.HandlerExecutor;

public final class AudioModeListener extends AudioListenerBase {
    /**
     * The same method-reference instance must be passed to both add and remove; a new
     * this::onModeChanged created at removal would not match the registered one.
     */
    public final AudioManager.OnModeChangedListener modeListener = this::onModeChanged;
    public boolean listening;

    public AudioModeListener(AudioManager audioManager) {
        super(audioManager);
    }

    @Override
    public final void clearAll() {
        this.listeners.clear();
        this.releaseThread();
        synchronized (this) {
            // Callbacks and thread are already cleared above; only the system registration depends
            // on the flag.
            if (!this.listening) {
                return;
            }
            this.audioManager.removeOnModeChangedListener(this.modeListener);
            this.listening = false;
        }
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
            synchronized (this) {
                if (!this.listening) {
                    return;
                }
                this.audioManager.removeOnModeChangedListener(this.modeListener);
                this.listening = false;
                this.releaseThread();
            }
        }
    }

    public final synchronized void startListening() {
        if (!this.listening) {
            AudioManager audioManager2 = this.audioManager;
            this.releaseThread();
            this.thread = new HandlerThread("AudioStateBaseListener");
            this.thread.start();
            Handler handler = new Handler(this.thread.getLooper());
            // Callbacks run through an executor over the new thread's handler, so mode changes are
            // handled off the caller's thread.
            audioManager2.addOnModeChangedListener(new HandlerExecutor(handler, 0), this.modeListener);
            this.listening = true;
        }
    }

    @Override
    public final void restartIfListening() {
        // With no callbacks nothing starts, and startListening ignores repeat calls while already
        // listening.
        if (!this.listeners.isEmpty()) {
            this.startListening();
        }
    }
}
