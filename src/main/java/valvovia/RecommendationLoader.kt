/*
 * Fetches recommendation data for one content and source id pair and dispatches it through the
 * middleware's dispatcher as a SetRecommendationData update. A null result dispatches nothing.
 */
package valvovia

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.middlewares.delegates.feature.RecommendationMiddleware

class RecommendationLoader(val middleware: RecommendationMiddleware, val contentId: String, val sourceId: String) {

    suspend fun load() {
        val recommendationData = middleware.recommendationRepository.getRecommendationData(contentId, sourceId)
        if (recommendationData != null) {
            middleware.dispatcher.dispatch(UpdateAction.SetRecommendationData(recommendationData))
        }
    }
}
