/*
 * Builds seasons-and-episodes handlers from the configured stats. Only stats whose name equals
 * StatEvents.SeasonsEpisodes.eventName pass the filter, and each one becomes a separate
 * SeasonEpisodesStatHandler.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

internal class SeasonEpisodesStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {
    override fun create(
        stats: List<Stat>
    ): List<StatHandler> = stats
        .filter {it.name == StatEvents.SeasonsEpisodes.eventName}
        .map {
            // Each handler gets a fresh AccumulatedParametersStorage, so accumulated values are
            // never shared between handlers. The sender, the builder and the inherited scope are
            // shared. Two stats with the same name yield two handlers and two sends per click; no
            // match yields an empty list.
            SeasonEpisodesStatHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = it,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender,
            )
        }
}
