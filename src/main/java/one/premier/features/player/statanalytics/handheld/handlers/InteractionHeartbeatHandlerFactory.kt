/*
 * Builds one InteractionHeartbeatHandler for each incoming stat whose name matches the stream
 * interaction heartbeat event name, and skips every other stat. All handlers it creates share this
 * factory's sender, parameters builder and inherited scope. Each handler gets a fresh
 * AccumulatedParametersStorage of its own.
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
 * [StatHandlerFactory] for creating instances of [InteractionHeartbeatHandler].
 *
 * This factory is responsible for creating [InteractionHeartbeatHandler] instances
 * based on a list of [Stat] events.
 */
@Suppress(
    "MemberVisibilityCanBePrivate",
    "CanBeParameter",
)
class InteractionHeartbeatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {
    override fun create(stats: List<Stat>): List<StatHandler> {
        // The sequence makes filter and map lazy, and toList runs them in one pass, giving the
        // same list an eager chain would. For example, three stats of which two carry the
        // heartbeat name yield two handlers, and an empty input yields an empty list.
        return stats.asSequence()
            .filter { it.name == StatEvents.StreamInteractionHeartbeat.eventName }
            .map { stat ->
                InteractionHeartbeatHandler(
                    scope = scope,
                    parametersStorage = AccumulatedParametersStorage(),
                    stat = stat,
                    playerStatSender = playerStatSender,
                    parametersBuilder = parametersBuilder,
                )
            }.toList()
    }
}
