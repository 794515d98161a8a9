/*
 * Sends a stat when the settings control is clicked. The inherited handling processes every event
 * first. A PlayerSourceEvents.SettingsClicked event then launches a coroutine that builds the
 * parameters from the stat, the builder and the shared storage, and passes them to the sender.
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

internal class SettingsStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        // The base step comes first and is applied to matched and unmatched events alike.
        super.processEvent(event)
        when(event) {
            is PlayerSourceEvents.SettingsClicked -> {
                // The send runs later in the scope, not inside processEvent. Parameter values
                // reflect the storage at the moment the coroutine runs.
                scope.launch {
                    // If getParams gives null, nothing is sent. Its inputs are the stat name
                    // (empty if null), "0", and the builder params (empty if null) combined with
                    // the storage's last values.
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
