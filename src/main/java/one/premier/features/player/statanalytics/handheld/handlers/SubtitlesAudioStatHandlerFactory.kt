/*
 * Builds one subtitles-and-audio handler for each configured stat whose name matches the
 * subtitles-audio event. Every handler gets its own new accumulated-parameters storage, while all
 * of them share the one sender and parameters builder given to the factory.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

class SubtitlesAudioStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {

    /**
     * Stats with other names are dropped, so an empty or non-matching list gives an empty result.
     * A matching stat listed twice gets two separate handlers.
     */
    override fun create(stats: List<Stat>): List<StatHandler> = stats
        .filter { stat -> stat.name == StatEvents.SubtitlesAudio.eventName }
        .map { stat ->
            val storage = AccumulatedParametersStorage()
            // The scope comes from StatHandlerFactory, so every handler made here launches its
            // sends in the factory's scope.
            SubtitlesAudioStatHandler(
                scope = scope,
                parametersStorage = storage,
                stat = stat,
                parametersBuilder = parametersBuilder,
                playerStatSender = playerStatSender,
            )
        }
}
