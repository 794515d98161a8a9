/*
 * Turns a review-trigger action into a single trigger for the in-app review feature, chosen from
 * the series-change flag and the stored resume point.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.extensions.orZero

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.features.player.actions.Feature
import one.premier.features.player.data.PlayerState
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

import org.koin.java.KoinJavaComponent

internal class InAppReviewResumeActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>
) : BasePlayerMiddleware<Feature.ProcessReviewTrigger>(dispatcher) {

    /**
     * The feature is injected lazily from Koin, so it is resolved on first use.
     */
    private val inAppReviewFeature: InAppReviewFeature by KoinJavaComponent.getKoin().inject()

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.ProcessReviewTrigger
    ) {
        val state = actualState()
        val resumeTime = state.resumePointState.resumePointMs.orZero()
        // A missing resume point counts as zero. For example, a resume point of 120000 with no
        // series change sends RESUME_PLAY, while zero or a changed series sends the watched
        // trigger.
        val seriesChanged = action.isSeriesChanged || resumeTime <= 0

        if (seriesChanged) {
            inAppReviewFeature.processTrigger(TriggerType.WATCHED_FILMS_OR_SERIES)
        } else {
            inAppReviewFeature.processTrigger(TriggerType.RESUME_PLAY)
        }
    }
}
