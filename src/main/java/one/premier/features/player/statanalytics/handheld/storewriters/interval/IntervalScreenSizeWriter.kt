/*
 * Writes the player screen size (fullscreen, standard or picture-in-picture) into the parameter
 * storage each time a player UI mode event arrives. Interval starts and video stops are explicitly
 * ignored, so the value is written only on mode events and not again for each interval.
 */
package one.premier.features.player.statanalytics.handheld.storewriters.interval

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

class IntervalScreenSizeWriter(
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(
    parametersStorage = parametersStorage
) {

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is IntervalsStatEvent.IntervalStarted,
            is PlayerSourceEvents.VideoStopped -> { /* do nothing */ }

            is PlayerSourceEvents.PlayerUiMode -> {
                parametersStorage.put(
                    param = when (event) {
                        PlayerSourceEvents.PlayerUiMode.Fullscreen -> AccumulatedParam.PlayerScreenSize.fullscreen
                        PlayerSourceEvents.PlayerUiMode.Standard -> AccumulatedParam.PlayerScreenSize.standard
                        PlayerSourceEvents.PlayerUiMode.Pip -> AccumulatedParam.PlayerScreenSize.pictureInPicture
                    }
                )
            }
        }
    }
}
