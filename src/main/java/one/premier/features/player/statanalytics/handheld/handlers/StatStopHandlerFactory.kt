/*
 * Builds stop handlers from the configured stats. The filter matches
 * StatEvents.StatStopClose.eventName, and each matching stat becomes a StatStopHandler that reacts
 * to PlayerSourceEvents.VideoStopped.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

internal class StatStopHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {
    override fun create(
        stats: List<Stat>
    ): List<StatHandler> = stats
        .filter {it.name == StatEvents.StatStopClose.eventName}
        .map {
            // Each handler receives a new AccumulatedParametersStorage, so handlers do not see
            // each other's values. The sender, builder and scope are shared. Duplicate matching
            // stats mean one send per duplicate on each stop; no match returns an empty list.
            StatStopHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = it,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender,
            )
        }
}
