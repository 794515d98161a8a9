/*
 * Builds PrevVideo handlers, which send their stat each time PrevVideoClicked arrives and then
 * reset their accumulated parameters. The sender, parameters builder and factory scope are passed
 * to every handler.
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
 * Фабрика для создания [StatHandler] для статы PrevVideo.
 */
class PrevVideoStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder
) : StatHandlerFactory() {

    /**
     * Only stats named like PrevVideo's event pass the filter, and each is mapped to its own
     * handler with a fresh storage. Clearing after one handler's send therefore never wipes
     * another handler's values.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { it.name == StatEvents.PrevVideo.eventName }
        .map { stat ->
            PrevVideoHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender
            )
        }
}
