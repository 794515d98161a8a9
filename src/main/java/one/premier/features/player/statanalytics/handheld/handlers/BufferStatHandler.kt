/*
 * Sends the configured buffer stat each time a SuccessBuffering event arrives. Its parameters are
 * built from the stat name, the builder parameters and the last accumulated values in this
 * handler's own storage.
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

class BufferStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender
) : SimpleStatHandler(
    scope = scope,
    parametersStorage = parametersStorage
) {

    override fun processEvent(event: SourceEvent) {
        // The base handler sees every event first, including the ones this class ignores.
        super.processEvent(event)
        if (event is PlayerSourceEvents.SuccessBuffering) {
            scope.launch {
                // Runs inside the launched coroutine, so the values are read when it executes. A
                // null result from getParams skips the send for this event.
                val parameters = getParams(stat.name.orEmpty(), "0", parametersBuilder.getParams().orEmpty() + parametersStorage.getAccumulatedParamsLastValues()) ?: return@launch
                playerStatSender
                    .send(
                        parameters = parameters,
                        option = stat
                    )
            }
        }
    }
}
