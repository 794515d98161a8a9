/*
 * Turns configured stats into PlaybackToCaptions handlers. On a VideoPlayCaptions event, each one
 * launches a send and then clears its own accumulated parameters. If getParams yields null,
 * nothing is sent and the storage is kept. All of them share one sender and one parameters
 * builder.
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
 * Фабрика для создания [StatHandler] для статы PlaybackToCaptions.
 */
class PlaybackCaptionsHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder) : StatHandlerFactory() {

    /**
     * Makes one handler per stat named PlaybackToCaptions, and none if no name matches. A new
     * storage per handler means one handler clearing after its send leaves the others' parameters
     * intact.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { it.name == StatEvents.PlaybackToCaptions.eventName }
        .map { stat ->
            PlaybackCaptionsHandler(
                scope = scope,
                parametersStorage = AccumulatedParametersStorage(),
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender
            )
        }
}
