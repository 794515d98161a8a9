/*
 * An AudioDeviceCallback that runs whenever audio devices are added or removed. It ignores which
 * devices changed, recomputes AudioCapabilities from the receiver's context and passes them to the
 * receiver's onNewAudioCapabilities.
 */
package valvovia;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;

public final class AudioRouteChangeListener extends AudioDeviceCallback {

    /**
     * Supplies both the context for the capability query and the handler for its result.
     */
    public final AudioCapabilitiesReceiver receiver;

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        AudioCapabilitiesReceiver audioCapabilitiesReceiver = this.receiver;
        audioCapabilitiesReceiver.onNewAudioCapabilities(AudioCapabilities.getCapabilities(audioCapabilitiesReceiver.context));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        AudioCapabilitiesReceiver audioCapabilitiesReceiver = this.receiver;
        audioCapabilitiesReceiver.onNewAudioCapabilities(AudioCapabilities.getCapabilities(audioCapabilitiesReceiver.context));
    }

    public AudioRouteChangeListener(AudioCapabilitiesReceiver audioCapabilitiesReceiver) {
        this.receiver = audioCapabilitiesReceiver;
    }
}
