/*
 * Builds one BufferStatHandler for every stat whose name equals the buffer event name, with all of
 * them sharing this factory's sender, builder and scope.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

class BufferStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder
) : StatHandlerFactory() {

    override fun create(stats: List<Stat>): List<StatHandler> {
        return stats
            .filter {
                // Stats with other names yield no handler, so a list without a match gives an
                // empty result. Duplicate names give duplicate handlers, and each of them sends.
                it.name == StatEvents.Buffer.eventName
            }.map {
                BufferStatHandler(
                    scope = scope,
                    parametersStorage = AccumulatedParametersStorage(),
                    stat = it,
                    parametersBuilder = parametersBuilder,
                    playerStatSender = playerStatSender
                )
            }
    }
}
