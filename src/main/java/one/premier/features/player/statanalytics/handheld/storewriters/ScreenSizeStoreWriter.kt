/*
 * Maps each PlayerUiMode event to the matching PlayerScreenSize and stores it, ignoring every
 * other event.
 */
package one.premier.features.player.statanalytics.handheld.storewriters

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

class ScreenSizeStoreWriter(
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        when(event) {
            is PlayerSourceEvents.PlayerUiMode -> {
                // The inner when has no else branch, so adding a UI mode fails compilation until
                // it is mapped to a screen size here.
                parametersStorage.put(
                    when(event) {
                        PlayerSourceEvents.PlayerUiMode.Pip -> AccumulatedParam.PlayerScreenSize.pictureInPicture
                        PlayerSourceEvents.PlayerUiMode.Standard -> AccumulatedParam.PlayerScreenSize.standard
                        PlayerSourceEvents.PlayerUiMode.Fullscreen -> AccumulatedParam.PlayerScreenSize.fullscreen
                    }
                )
            }
            else -> Unit
        }
    }
}
