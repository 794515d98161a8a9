/*
 * Writes the player volume as a string into the parameter storage. On each interval start it
 * samples the current volume percent from the provider, and on each volume change it writes the
 * value carried by the event.
 */
package one.premier.features.player.statanalytics.handheld.storewriters.interval

import one.premier.features.player.provider.info.system.VolumeInfoProvider
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import org.koin.java.KoinJavaComponent

internal class IntervalVolumeWriter(
    accumulatedParametersStorage: AccumulatedParametersStorage
) : StoreWriter(
    parametersStorage = accumulatedParametersStorage
) {

    /**
     * Lazily resolved from Koin on the first interval start, so the provider only needs to be
     * registered by then.
     */
    private val volumeInfoProvider: VolumeInfoProvider by KoinJavaComponent.getKoin().inject()

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is IntervalsStatEvent.IntervalStarted -> {
                val volume = volumeInfoProvider.getCurrentVolumePercent()
                parametersStorage.put(AccumulatedParam.PlayerVolume(volume.toString()))
            }
            is PlayerSourceEvents.VolumeChanged -> {
                val volume = event.volume
                // Uses the event's value rather than querying the provider again.
                parametersStorage.put(AccumulatedParam.PlayerVolume(volume.toString()))
            }
        }
    }
}
