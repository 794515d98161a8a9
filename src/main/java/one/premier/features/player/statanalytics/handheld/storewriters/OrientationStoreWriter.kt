/*
 * Keeps the accumulated orientation parameter in step with the player. It is fed from two paths
 * that both go through saveOrientation: every emission of the holder's orientation StateFlow,
 * collected in the given scope from construction on, and a read of the current orientation on each
 * VideoStarted. saveOrientation maps the holder's three orientations onto the matching
 * AccumulatedParam.Orientation values.
 */
package one.premier.features.player.statanalytics.handheld.storewriters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

import org.koin.java.KoinJavaComponent

class OrientationStoreWriter(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
) : StoreWriter(parametersStorage) {

    /**
     * Resolved lazily from global Koin on first access, which happens in init, so the holder must
     * already be registered when this writer is constructed.
     */
    private val playerOrientationHolder: PlayerOrientationHolder by KoinJavaComponent.getKoin().inject()

    /**
     * A StateFlow replays its current value to a new collector, so the orientation is written once
     * right after construction and again on every change, for as long as scope is active.
     */
    init {
        playerOrientationHolder
            .getOrientationChangesStateFlow()
            .onEach(::saveOrientation)
            .launchIn(scope)
    }

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is PlayerSourceEvents.VideoStarted -> {
                // Rewrites the current orientation at each video start, even when it has not
                // changed since the last emission.
                saveOrientation(playerOrientationHolder.currentOrientation)
            }

            else -> Unit
        }
    }

    private fun saveOrientation(orientation: PlayerOrientationHolder.Orientation) {
        // The when has no else branch, so adding an Orientation value fails compilation until it
        // is mapped here.
        parametersStorage.put(
            when (orientation) {
                PlayerOrientationHolder.Orientation.Unknown -> AccumulatedParam.Orientation.undefined
                PlayerOrientationHolder.Orientation.Vertical -> AccumulatedParam.Orientation.vertical
                PlayerOrientationHolder.Orientation.Horizontal -> AccumulatedParam.Orientation.horizontal
            }
        )
    }
}
