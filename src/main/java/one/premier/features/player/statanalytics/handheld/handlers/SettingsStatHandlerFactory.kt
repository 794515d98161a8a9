/*
 * Maps the configured stats to settings handlers. Only stats named StatEvents.Settings.eventName
 * are kept, and each kept stat gets its own SettingsStatHandler.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

internal class SettingsStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {
    override fun create(
        stats: List<Stat>
    ): List<StatHandler> = stats
        .filter {it.name == StatEvents.Settings.eventName}
        .map {
            // Every handler is given its own new AccumulatedParametersStorage, but they share the
            // sender, the builder and the scope. Repeated matching stats produce repeated handlers
            // and therefore repeated sends; no matching stat produces an empty list.
            SettingsStatHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = it,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender,
            )
        }
}
