/*
 * Picks the in-app review trigger for the current video from its stored view progress and from
 * whether the series changed, then passes it to the injected review component.
 */
package one.premier.features.player.middlewares.delegates.feature

import one.premier.base.injector.Injector
import one.premier.features.inappreview.ReviewComponent
import one.premier.features.inappreview.ReviewTriggerType
import one.premier.features.player.actions.Feature
import one.premier.features.player.data.PlayerState

class ReviewComponentActionDelegate : AbstractPlayerActionDelegate<PlayerState, Feature.ProcessReviewComponentTrigger>() {
    private val reviewComponentProvider = lazy { Injector.inject(null, ReviewComponent::class.java) }

    override fun consume(actualState: () -> PlayerState, action: Feature.ProcessReviewComponentTrigger) {
        val viewProgressMs = when (val state = actualState.invoke()) {
            is PlayerState.NotInited -> 0L
            is PlayerState.Initing -> state.videoData.viewProgressMs
            is PlayerState.Ready -> state.videoData.viewProgressMs
        }

        // Example: progress 120000 with no series change gives RESUME_PLAY. NotInited counts as 0,
        // and a series change forces WATCHED_FILMS_OR_SERIES whatever the progress.
        reviewComponentProvider.value.processTrigger(
            triggerType = if (!action.isSeriesChanged && viewProgressMs > 0) ReviewTriggerType.RESUME_PLAY else ReviewTriggerType.WATCHED_FILMS_OR_SERIES
        )
    }
}
