package valvovia;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.DoNotInline;

public abstract class AudioFocusRequests {
    /**
     * AudioFocusRequest exists only from API 26, so callers must check the SDK level first. i is
     * the focus gain type passed to the builder.
     */
    @DoNotInline
    public static AudioFocusRequest createAudioFocusRequest(int i, AudioAttributes audioAttributes, boolean z, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        return new AudioFocusRequest.Builder(i).setAudioAttributes(audioAttributes).setWillPauseWhenDucked(z).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).build();
    }
}
