/*
 * Keeps an AudioCapabilitiesReceiver up to date with device changes. Each time the system reports
 * audio devices added or removed, it builds a fresh AudioCapabilities from the receiver's fields
 * a, i and h and passes the result to the receiver's a method.
 */
package valvovia;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioCapabilitiesReceiver receiver;

    public AudioDeviceListener(AudioCapabilitiesReceiver audioCapabilitiesReceiver) {
        this.receiver = audioCapabilitiesReceiver;
    }

    @Override // android.media.AudioDeviceCallback
    public void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        AudioCapabilitiesReceiver audioCapabilitiesReceiver = this.receiver;
        audioCapabilitiesReceiver.a(AudioCapabilities.c(audioCapabilitiesReceiver.a, audioCapabilitiesReceiver.i, audioCapabilitiesReceiver.h));
    }

    @Override // android.media.AudioDeviceCallback
    public void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        AudioCapabilitiesReceiver audioCapabilitiesReceiver = this.receiver;
        // Util.contains checks whether h is among the removed devices. h is cleared before the
        // rebuild so that the removed entry is not passed to AudioCapabilities.c.
        if (Util.contains(audioDeviceInfoArr, audioCapabilitiesReceiver.h)) {
            audioCapabilitiesReceiver.h = null;
        }
        audioCapabilitiesReceiver.a(AudioCapabilities.c(audioCapabilitiesReceiver.a, audioCapabilitiesReceiver.i, audioCapabilitiesReceiver.h));
    }
}
