/*
 * Creates a PauseRecommendationClickStatHandler for each stat named after the
 * PauseRecommendationClick event and drops the rest. All created handlers share this factory's
 * sender, builder and inherited scope. Each handler receives its own new
 * AccumulatedParametersStorage.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class PauseRecommendationClickStatHandlerFactory(
    private val playerStatSender: PlayerStatSender,
    private val parametersBuilder: ParametersBuilder,
) : StatHandlerFactory() {
    override fun create(stats: List<Stat>) : List<StatHandler> {
        // Matching is by exact name, and duplicates are kept. Two stats with this name therefore
        // produce two handlers, each sending on every click, while an input with no match produces
        // an empty list.
        return stats
            .filter { it.name == StatEvents.PauseRecommendationClick.eventName }
            .map { stat ->
                PauseRecommendationClickStatHandler(
                    scope = scope,
                    parametersStorage = AccumulatedParametersStorage(),
                    stat = stat,
                    parametersBuilder = parametersBuilder,
                    playerStatSender = playerStatSender,
                )
            }
    }
}
