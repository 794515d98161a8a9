/*
 * Base for listeners that track the audio mode by holding audio focus, with the subclass supplying
 * requestFocus and abandonFocus. Adding a callback resets retryCount and requests focus; a failed
 * request (result 0) makes scheduleRetry post an AudioRunnable 10 seconds later on a handler
 * thread while the count stays below 6, and past that marks every callback exhausted. Each focus
 * change applies the current mode and starts a PollingScheduler that polls every second with a
 * one-minute deadline. checkModeChange re-requests focus when applyMode reports a change. running
 * records whether focus is currently held.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AudioStateListener extends AudioListenerBase implements AudioManager.OnAudioFocusChangeListener {
    public final PollingScheduler scheduler;
    public boolean running;
    public Handler handler;
    /**
     * Counts scheduleRetry calls since the last restartIfListening, which resets it to 0.
     */
    public int retryCount;

    public AudioStateListener(AudioManager audioManager, PollingScheduler scheduler) {
        super(audioManager);
        this.scheduler = scheduler;
    }

    public abstract int requestFocus(AudioStateListener listener);

    public abstract void abandonFocus(AudioStateListener listener);

    @Override
    public final void clearAll() {
        this.listeners.clear();
        this.releaseThread();
        this.scheduler.cancel();
        if (this.running) {
            this.abandonFocus(this);
            this.running = false;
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
        if (this.listeners.isEmpty() && this.running) {
            this.abandonFocus(this);
            this.running = false;
        }
    }

    public final synchronized void requestFocusIfNeeded() {
        if (!this.running) {
            // This object is passed as the focus listener, so focus changes arrive in
            // onAudioFocusChange.
            int result = this.requestFocus(this);
            // Any nonzero result counts as held, including a delayed grant, because the
            // controller's request accepts delayed focus gain.
            if (result != 0) {
                this.running = true;
            } else {
                this.scheduleRetry();
            }
        }
    }

    public final void restartFocus() {
        if (this.running) {
            this.abandonFocus(this);
            this.running = false;
        }
        // Abandoning first clears running, otherwise requestFocusIfNeeded would skip the new
        // request.
        this.requestFocusIfNeeded();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.applyMode(this.audioManager.getMode(), true);
        // Any earlier poll or timeout is stopped before a fresh one-minute monitor is installed.
        this.scheduler.cancel();
        this.startModeMonitor();
    }

    @Override
    public final void restartIfListening() {
        if (!this.listeners.isEmpty()) {
            this.retryCount = 0;
            this.requestFocusIfNeeded();
        }
    }

    public final synchronized void checkModeChange() {
        int mode = this.audioManager.getMode();
        boolean changed = this.applyMode(mode, true);
        if (changed) {
            // Polling stops before focus is re-requested; the next focus change starts a new
            // monitor.
            this.scheduler.cancel();
            this.restartFocus();
        }
    }

    public final void scheduleRetry() {
        ++this.retryCount;
        // Example: after a reset, the first failure makes the count 1 and posts a retry; the sixth
        // failure makes it 6, posts nothing and flags the callbacks, so at most five retries are
        // posted.
        if (this.retryCount < 6) {
            // postDelayed returns false when the handler's looper has quit; then, or when no
            // handler exists yet, a new thread and handler are created and the retry is posted
            // there.
            if (this.handler == null
                    || !this.handler.postDelayed(new AudioRunnable(this, 0), TimeUnit.SECONDS.toMillis(10L))) {
                this.releaseThread();
                this.thread = new HandlerThread("AudioStateBaseListener");
                this.thread.start();
                this.handler = new Handler(this.thread.getLooper());
                this.handler.postDelayed(new AudioRunnable(this, 0), TimeUnit.SECONDS.toMillis(10L));
            }
        } else {
            // Each registered callback is flagged exhausted once retries run out.
            for (Object obj : this.listeners) {
                ((AudioStateCallback) ((EventsCounterManager) obj)).exhausted = true;
            }
        }
    }

    public final void startModeMonitor() {
        PollingScheduler scheduler = this.scheduler;
        AudioRunnable pollAction = new AudioRunnable(this, 1);
        long pollMs = TimeUnit.SECONDS.toMillis(1L);
        long timeoutMs = TimeUnit.MINUTES.toMillis(1L);
        AudioRunnable timeoutAction = new AudioRunnable(this, 2);
        // The previous schedule is cancelled before its poll and timeout actions are replaced; a
        // new single-thread executor then runs pollLoop immediately and every 1000 ms.
        scheduler.cancel();
        scheduler.onPoll = pollAction;
        scheduler.onTimeout = timeoutAction;
        // A deadline is set only for a positive timeout; here it is one minute from now.
        if (timeoutMs > 0L) {
            scheduler.deadline = System.currentTimeMillis() + timeoutMs;
        }
        (scheduler.executor = Executors.newSingleThreadScheduledExecutor())
                .scheduleWithFixedDelay(scheduler.pollLoop, 0L, pollMs, TimeUnit.MILLISECONDS);
    }
}
