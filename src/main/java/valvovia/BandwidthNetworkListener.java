/*
 * Forwards each network type change reported by a NetworkTypeObserver to an
 * ExperimentalBandwidthMeter. It passes the new type int to the meter's d method.
 */
package valvovia;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

import com.google.common.collect.ImmutableList;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final ExperimentalBandwidthMeter bandwidthMeter;

    /**
     * The meter is fixed for the life of the listener, so every change goes to this same instance.
     */
    public BandwidthNetworkListener(ExperimentalBandwidthMeter experimentalBandwidthMeter) {
        this.bandwidthMeter = experimentalBandwidthMeter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        ImmutableList<Long> wifiEstimates = ExperimentalBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
        this.bandwidthMeter.d(i);
    }
}
