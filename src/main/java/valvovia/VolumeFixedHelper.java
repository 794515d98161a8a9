/*
 * Static wrapper for AudioManager.isVolumeFixed; DoNotInline keeps the call inside this method.
 */
package valvovia;

import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class VolumeFixedHelper {
    @DoNotInline
    public static boolean isVolumeFixed(AudioManager audioManager) {
        return audioManager.isVolumeFixed();
    }
}
