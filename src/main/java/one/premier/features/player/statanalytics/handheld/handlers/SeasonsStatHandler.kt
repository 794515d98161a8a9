/*
 * Sends a stat when the seasons control is clicked. The inherited handling sees each event first.
 * A PlayerSourceEvents.SeasonsClicked event then starts a coroutine in the shared scope that
 * assembles the parameters and hands them to the sender. All other events stop after the base
 * step.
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

internal class SeasonsStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        // Called before the when, so the base handling also runs for events this class ignores.
        super.processEvent(event)
        when(event) {
            is PlayerSourceEvents.SeasonsClicked -> {
                // The launch detaches the send from the caller. The stored last values are
                // whatever the storage holds when the coroutine executes.
                scope.launch {
                    // No send happens when getParams returns null. It is given the stat name or an
                    // empty string, "0", and the builder's params (empty when null) plus the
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
