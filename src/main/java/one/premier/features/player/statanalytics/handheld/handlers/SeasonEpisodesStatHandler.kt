/*
 * Sends a stat when the seasons-and-episodes control is clicked. Every incoming event first goes
 * through the inherited handling. Only a PlayerSourceEvents.SeasonsEpisodesClicked event then
 * launches a coroutine that builds the parameters and passes them to the sender.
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

internal class SeasonEpisodesStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(scope, parametersStorage) {
    override fun processEvent(event: SourceEvent) {
        // The base handling runs for every event, whether or not it matches, and always before the
        // click check below.
        super.processEvent(event)
        when(event) {
            is PlayerSourceEvents.SeasonsEpisodesClicked -> {
                // Sending is asynchronous: processEvent returns at once. The builder params and
                // the accumulated last values are read when the coroutine runs, not when the click
                // arrived.
                scope.launch {
                    // A null result from getParams ends the coroutine without sending. The inputs
                    // are the stat name (empty if null), "0", and the builder params (empty if
                    // null) combined with the storage's last values.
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
