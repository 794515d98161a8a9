/*
 * Forwards audio focus requests and releases to the AudioManager methods that take an
 * AudioFocusRequest, returning each call's integer result unchanged.
 */
package valvovia;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class AudioFocusCompat {
    /**
     * Kept out of inlining so the request-based API call stays inside this class.
     */
    @DoNotInline
    public static int requestFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        return audioManager.requestAudioFocus(audioFocusRequest);
    }

    @DoNotInline
    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        return audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
