/*
 * Builds episode handlers: from the stat list it keeps only stats whose name equals the episodes
 * event name and makes one EpisodesStatHandler per match. Each handler gets its own new
 * AccumulatedParametersStorage, while the factory's scope, sender and parameters builder are
 * shared by all of them. A list with no matching stat yields an empty list.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.base.Stat

class EpisodesStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
): StatHandlerFactory() {

    override fun create(stats: List<Stat>): List<StatHandler> {
        return stats.filter { it.name == StatEvents.Episodes.eventName }.map { stat ->
            EpisodesStatHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender
            )
        }
    }
}
