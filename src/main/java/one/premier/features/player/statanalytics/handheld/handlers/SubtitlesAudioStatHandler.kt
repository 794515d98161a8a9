/*
 * Sends a stat when the subtitles-and-audio control is clicked. The inherited handling sees each
 * event first. A PlayerSourceEvents.SubtitlesAudioClicked event then starts a coroutine that
 * assembles the parameters from the stat, the builder and the shared storage, and passes them to
 * the sender.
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

internal class SubtitlesAudioStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender,
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        // Always runs first, for every event type, before the match below.
        super.processEvent(event)
        when(event) {
            is PlayerSourceEvents.SubtitlesAudioClicked -> {
                // processEvent does not wait for the send. The storage snapshot is taken inside
                // the coroutine, when it runs.
                scope.launch {
                    // The send is skipped when getParams returns null. It is given the stat name
                    // (empty if null), "0", and the builder's params (empty if null) combined with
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
