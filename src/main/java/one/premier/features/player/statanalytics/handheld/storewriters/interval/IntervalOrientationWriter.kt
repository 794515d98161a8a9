/*
 * Records the player orientation into the parameter storage whenever the orientation changes and
 * again at the start of each interval. This way every interval carries the orientation current at
 * its start. Unknown orientation is never written.
 */
package one.premier.features.player.statanalytics.handheld.storewriters.interval

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import org.koin.java.KoinJavaComponent

internal class IntervalOrientationWriter(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(
    parametersStorage = parametersStorage
) {

    private val orientationHolder: PlayerOrientationHolder by KoinJavaComponent.getKoin().inject()

    /**
     * Reading orientationHolder here resolves the lazy Koin injection at construction, so the
     * holder must be registered by then. Collection lasts as long as scope does.
     */
    init {
        orientationHolder
            .getOrientationChangesStateFlow()
            .onEach(::saveOrientation)
            .launchIn(scope)
    }

    private fun saveOrientation(orientation: PlayerOrientationHolder.Orientation) {
        if (orientation == PlayerOrientationHolder.Orientation.Unknown) return
        parametersStorage.put(
            param = when (orientation) {
                PlayerOrientationHolder.Orientation.Vertical -> AccumulatedParam.Orientation.vertical
                PlayerOrientationHolder.Orientation.Horizontal -> AccumulatedParam.Orientation.horizontal
                // Unreachable after the guard above, but it keeps the when exhaustive; the return
                // skips the put.
                PlayerOrientationHolder.Orientation.Unknown -> return
            }
        )
    }

    override fun processEvent(event: SourceEvent) {
        if (event is IntervalsStatEvent.IntervalStarted) {
            // Writes the orientation again even if it is unchanged, since a state flow emits only
            // on change.
            saveOrientation(orientationHolder.currentOrientation)
        }
    }
}
