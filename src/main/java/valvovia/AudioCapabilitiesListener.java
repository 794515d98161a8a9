/*
 * Receives audio capability changes and stores them in an AudioTrackAudioOutputProvider, notifying
 * that provider's listeners only when the stored value actually changes.
 */
package valvovia;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

public final class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    public final AudioTrackAudioOutputProvider outputProvider;

    public AudioCapabilitiesListener(AudioTrackAudioOutputProvider audioTrackAudioOutputProvider) {
        this.outputProvider = audioTrackAudioOutputProvider;
    }

    @Override // androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver.Listener
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        AudioTrackAudioOutputProvider audioTrackAudioOutputProvider = this.outputProvider;
        audioTrackAudioOutputProvider.c();
        AudioCapabilities currentCapabilities = audioTrackAudioOutputProvider.i;
        // The update is dropped while i is still null and also when the new value equals i; only a
        // different value replaces i and fires an event.
        if (currentCapabilities == null || audioCapabilities.equals(currentCapabilities)) {
            return;
        }
        audioTrackAudioOutputProvider.i = audioCapabilities;
        ListenerSet listenerSet = audioTrackAudioOutputProvider.g;
        if (listenerSet != null) {
            // Listeners receive an event built from MultiRoleAdapter variant 10, and nothing is
            // sent when the listener set g is null.
            listenerSet.sendEvent(new MultiRoleAdapter(10));
        }
    }
}
