/*
 * Receives audio focus changes from AudioManager and ignores every one of them.
 */
package valvovia;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public AudioFocusListener() {}


    @Override
    public final void onAudioFocusChange(int i)
    {
    }
}
