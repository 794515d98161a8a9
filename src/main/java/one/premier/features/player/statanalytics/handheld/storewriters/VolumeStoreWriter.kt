/*
 * Stores the player volume as a string in the accumulated storage. On VideoStarted it reads the
 * current percentage from VolumeInfoProvider. On VolumeChanged it takes the value carried by the
 * event. Other events leave the parameter unchanged.
 */
package one.premier.features.player.statanalytics.handheld.storewriters

import one.premier.features.player.provider.info.system.VolumeInfoProvider
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

import org.koin.java.KoinJavaComponent

class VolumeStoreWriter(
    accumulatedParametersStorage: AccumulatedParametersStorage,
) : StoreWriter(accumulatedParametersStorage) {

    /**
     * Resolved lazily from global Koin, so it is first looked up on the first VideoStarted, and it
     * must be registered by then.
     */
    private val volumeInfoProvider: VolumeInfoProvider by KoinJavaComponent.getKoin().inject()

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is PlayerSourceEvents.VideoStarted -> {
                // Reading the volume at each start gives the parameter a value even when no
                // VolumeChanged event arrived during the session.
                parametersStorage.put(
                    AccumulatedParam.PlayerVolume(volumeInfoProvider.getCurrentVolumePercent().toString())
                )
            }

            is PlayerSourceEvents.VolumeChanged -> {
                // The event's value is stored as given, with no conversion, so the event must
                // supply it in the unit the stat expects.
                parametersStorage.put(
                    AccumulatedParam.PlayerVolume(event.volume.toString())
                )
            }

            else -> Unit
        }
    }
}
