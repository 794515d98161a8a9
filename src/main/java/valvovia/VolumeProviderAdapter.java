/*
 * Adapts the platform VolumeProvider to one of two compat volume provider types. It forwards each
 * adjust and set-volume callback to the wrapped provider chosen by variant.
 */
package valvovia;

import android.media.VolumeProvider;

import androidx.media3.session.legacy.VolumeProviderCompat;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final int variant;
    public final Object provider;

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int direction) {
        int variant = this.variant;
        Object provider = this.provider;
        // Variant 0 expects the media3 legacy VolumeProviderCompat, and any other value expects
        // the androidx.media one. A provider of the wrong type throws ClassCastException on the
        // first callback.
        switch (variant) {
            case 0:
                ((VolumeProviderCompat) provider).onAdjustVolume(direction);
                return;
            default:
                ((androidx.media.VolumeProviderCompat) provider).onAdjustVolume(direction);
                return;
        }
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int volume) {
        int variant = this.variant;
        Object provider = this.provider;
        switch (variant) {
            case 0:
                ((VolumeProviderCompat) provider).onSetVolumeTo(volume);
                return;
            default:
                ((androidx.media.VolumeProviderCompat) provider).onSetVolumeTo(volume);
                return;
        }
    }

    public VolumeProviderAdapter(String controlId, int volumeControl, int maxVolume, int currentVolume, int variant, Object provider) {
        // The four-argument super constructor that takes a control id exists on the platform
        // VolumeProvider only from API level 30.
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.variant = variant;
        this.provider = provider;
    }
}
