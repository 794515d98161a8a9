/*
 * Sends the video-complete stat when playback stops after reaching the end. Each event first goes
 * through SimpleStatHandler's own processing. A VideoStopped event marked as watched till the end
 * then launches a coroutine. That coroutine combines the builder's parameters with the last
 * accumulated values and passes the result to the sender.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getAccumulatedParamsLastValues

class VideoCompleteStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(
    scope = scope,
    parametersStorage = parametersStorage,
) {
    override fun processEvent(event: SourceEvent) {
        // The base handling runs before the checks below, for every event type.
        super.processEvent(event)

        when (event) {
            is PlayerSourceEvents.VideoStopped -> {
                // A stop before the end sends nothing, and event types other than VideoStopped are
                // ignored here.
                if (event.watchedTillEnd) {
                    scope.launch {
                        // A null from the builder counts as empty, and the accumulated last values
                        // are added after the builder's parameters. If getParams returns null, the
                        // coroutine returns without sending.
                        val newParameters = getParams(stat.name.orEmpty(), "0", parametersBuilder.getParams().orEmpty() + parametersStorage.getAccumulatedParamsLastValues()) ?: return@launch

                        playerStatSender.send(stat, newParameters)
                    }
                }
            }
        }
    }
}
