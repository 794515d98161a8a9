/*
 * Sends its stat through PlayerStatSender whenever a NextVideoClicked event arrives, after the
 * base class has handled the event. Parameter lookup and sending run in a coroutine in the scope
 * given at construction, so they complete after processEvent returns.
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

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class NextVideoStatHandler(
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
        // Runs the base handling on every event before the type check.
        super.processEvent(event)
        if (event is PlayerSourceEvents.NextVideoClicked) {
            scope.launch {
                // A null getParams result makes requireNotNull throw, and runCatching with an
                // empty onFailure discards it, so no send occurs. Null stat names and null builder
                // results are replaced by their empty values.
                runCatching { requireNotNull(getParams(stat.name.orEmpty(), "0", parametersBuilder.getParams().orEmpty())) }
                    .onSuccess {
                        // The send is outside runCatching, so its exceptions are not caught here.
                        playerStatSender.send(stat, it)
                    }
                    .onFailure {  }
            }
        }
    }
}
