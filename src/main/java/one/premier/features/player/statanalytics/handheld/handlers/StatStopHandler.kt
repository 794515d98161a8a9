/*
 * Sends a stat when playback stops. The inherited handling runs on each event. A
 * PlayerSourceEvents.VideoStopped event then launches a coroutine that builds the parameters and
 * gives them to the sender. Any other event only passes through the base step.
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

internal class StatStopHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        // Runs before the stop check on every event, so the base handling is never skipped.
        super.processEvent(event)
        when(event) {
            is PlayerSourceEvents.VideoStopped -> {
                // The send is deferred to a coroutine. The storage values it reads are the ones
                // present when it executes, not when the stop event came in.
                scope.launch {
                    // A null from getParams skips the send. Its arguments are the stat name or an
                    // empty string, "0", and the builder params (empty when null) plus the
                    // accumulated last values.
                    playerStatSender.send(
                        option = stat,
                        parameters = getParams(stat.name.orEmpty(), "0", parametersBuilder.getParams().orEmpty() + parametersStorage.getAccumulatedParamsLastValues()) ?: return@launch,
                    )
                }
            }
            else -> {}
        }
    }

}
