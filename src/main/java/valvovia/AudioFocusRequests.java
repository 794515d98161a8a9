/*
 * Builds a platform audio focus request from a focus gain type, audio attributes, a ducking choice
 * and a change listener.
 */
package valvovia;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.DoNotInline;

public abstract class AudioFocusRequests {
    /**
     * AudioFocusRequest exists only from API 26, so callers must check the SDK level first.
     */
    @DoNotInline
    public static AudioFocusRequest createAudioFocusRequest(int focusGain, AudioAttributes audioAttributes, boolean willPauseWhenDucked, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        // Focus changes reach the listener on the given handler's thread. When willPauseWhenDucked
        // is true, the system notifies the listener instead of lowering the volume itself.
        return new AudioFocusRequest.Builder(focusGain).setAudioAttributes(audioAttributes).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).build();
    }
}
