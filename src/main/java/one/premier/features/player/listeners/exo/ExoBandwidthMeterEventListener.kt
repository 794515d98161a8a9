/*
 * Passes each bandwidth sample's bitrate estimate to the player info provider, dropping the
 * elapsed time and byte count that come with it.
 */
package one.premier.features.player.listeners.exo

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.BandwidthMeter
import one.premier.features.player.provider.info.player.PlayerInfoProvider

@UnstableApi
internal class ExoBandwidthMeterEventListener(private val playerInfoProvider: PlayerInfoProvider): BandwidthMeter.EventListener{
    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        playerInfoProvider.onBitrateChanged(bitrateEstimate)
    }
}
