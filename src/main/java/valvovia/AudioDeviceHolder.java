/*
 * Wraps one Android AudioDeviceInfo in a final field set once at construction.
 */
package valvovia;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {

    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceHolder(AudioDeviceInfo audioDeviceInfo) {
        this.deviceInfo = audioDeviceInfo;
    }
}
