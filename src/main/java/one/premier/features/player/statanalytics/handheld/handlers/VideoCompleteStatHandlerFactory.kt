/*
 * Builds one video-complete handler for each configured stat named as the complete event. Each
 * handler gets a new storage of its own and shares the factory's sender, parameters builder and
 * scope.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

class VideoCompleteStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {

    /**
     * Only stats whose name equals the complete event name pass the filter. An empty input list
     * gives an empty list, and a duplicate stat gets its own handler.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { stat -> stat.name == StatEvents.Complete.eventName }
        .map { stat ->
            val storage = AccumulatedParametersStorage()
            // The storage is created per handler inside map, so handlers never share accumulated
            // values.
            VideoCompleteStatHandler(
                scope = scope,
                parametersStorage = storage,
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender,
            )
        }
}
