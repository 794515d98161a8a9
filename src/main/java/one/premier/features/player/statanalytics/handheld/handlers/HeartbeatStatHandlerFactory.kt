/*
 * Turns the stat list into heartbeat handlers, one per stat. Each handler gets its own
 * AccumulatedParametersStorage and a single-stat list, so every stat runs its own heartbeat timer.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

class HeartbeatStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
): StatHandlerFactory() {

    override fun create(stats: List<Stat>): List<StatHandler> {
        // Stats with a null or zero count are dropped. The rest are ordered by start ascending
        // and, for equal starts, by count descending; for example (start 0, count 2), (start 10,
        // count 3), (start 0, count 5) become count 5, count 2, count 3.
        return stats
            .asSequence()
            .filter { (it.count ?: 0) > 0 }
            .sortedWith(compareBy<Stat> { it.start }
                .thenByDescending { it.count }
            )
            .map {
                HeartbeatStatHandler(
                    scope = scope,
                    parametersStorage = AccumulatedParametersStorage(),
                    stats = listOf(it),
                    parametersBuilder = parametersBuilder,
                    playerStatSender = playerStatSender
                )
            }.toList()
    }
}
