/*
 * Subscribes to stream events of an audio output, with events routed through a handler bound to
 * the looper of the thread that builds the monitor.
 */
package valvovia;

import android.os.Handler;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;

public final class AudioTrackStreamMonitor {
    public final AudioTrackAudioOutput audioOutput;
    public final Handler handler;
    public final androidx.media3.exoplayer.audio.b_2 callback;

    public AudioTrackStreamMonitor(AudioTrackAudioOutput audioTrackAudioOutput) {
        this.audioOutput = audioTrackAudioOutput;
        Handler createHandlerForCurrentLooper = Util.createHandlerForCurrentLooper();
        this.handler = createHandlerForCurrentLooper;
        // The callback receives this monitor and is kept in a field, so the registered instance
        // stays reachable from the monitor after registration.
        androidx.media3.exoplayer.audio.b_2 streamCallback = new androidx.media3.exoplayer.audio.b_2(this);
        this.callback = streamCallback;
        audioTrackAudioOutput.a.registerStreamEventCallback(new HandlerExecutor(createHandlerForCurrentLooper, 0), streamCallback);
    }
}
