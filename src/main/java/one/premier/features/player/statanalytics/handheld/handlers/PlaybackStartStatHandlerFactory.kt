/*
 * Creates PlaybackStart handlers from the stat list. On VideoStarted, each launches a send that
 * merges the builder's parameters with the last accumulated values. It clears its storage once the
 * send call returns.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

/**
 * Фабрика для создания [StatHandler] для статы PlaybackStart.
 */
class PlaybackStartStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder) : StatHandlerFactory() {

    /**
     * Filters by exact match on PlaybackStart's event name, so duplicate entries give duplicate
     * handlers that each send separately. Every handler owns a new storage, while sender, builder
     * and scope are shared.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { it.name == StatEvents.PlaybackStart.eventName }
        .map { stat ->
            PlaybackStartStatHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender
            )
        }
}
