/*
 * Requests and releases audio focus for an AudioStateListener through the request-object API,
 * using notification-event sonification attributes and accepting delayed gain. requestFocus builds
 * a new request for each call and delivers focus-change callbacks on a new HandlerThread. It keeps
 * the request in focusRequest so that abandonFocus can release exactly that request.
 */
package app.device;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

public final class AudioFocusController extends AudioStateListener {
    public AudioFocusRequest focusRequest;

    public AudioFocusController(AudioManager audioManager, PollingScheduler scheduler) {
        super(audioManager, scheduler);
    }

    @Override
    public final int requestFocus(AudioStateListener listener) {
        AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(3).setAudioAttributes(attrs)
                .setAcceptsDelayedFocusGain(true);
        // The previous handler thread is released before a new one starts, so each request gets
        // its own looper for its callbacks.
        this.releaseThread();
        this.thread = new HandlerThread("AudioStateBaseListener");
        this.thread.start();
        AudioFocusRequest request = this.focusRequest = builder.setOnAudioFocusChangeListener(listener, new Handler(this.thread.getLooper())).build();
        // Returns the AudioManager result code; AudioStateListener counts any nonzero code as
        // focus held and schedules a retry on 0.
        return this.audioManager.requestAudioFocus(request);
    }

    @Override
    public final void abandonFocus(AudioStateListener listener) {
        // With no outstanding request this does nothing, so a second abandonFocus in a row is a
        // no-op.
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            this.focusRequest = null;
        }
    }
}
