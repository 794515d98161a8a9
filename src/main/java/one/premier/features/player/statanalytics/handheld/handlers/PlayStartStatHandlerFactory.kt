/*
 * Builds the handlers for the OldPlayStart stat from the configured stat list. Every handler built
 * here gets the same sender, parameters builder and factory scope.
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
 * Фабрика для создания [StatHandler] для статы OldPlayStart.
 */
class PlayStartStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder
) : StatHandlerFactory() {

    /**
     * Keeps only stats whose name equals OldPlayStart's event name, one handler per match. An
     * empty or unmatched list gives an empty result, and two matching entries give two handlers.
     * Each handler gets a fresh storage, so parameters gathered for one are never seen by another.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { it.name == StatEvents.OldPlayStart.eventName }
        .map { stat ->
            PlayStartStatHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender
            )
        }
}
