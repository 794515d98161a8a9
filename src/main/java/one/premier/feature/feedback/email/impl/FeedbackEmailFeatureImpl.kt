/*
 * Exposes the public feedback email entry point by passing each call straight to the interactor,
 * which holds all the checks and draft building.
 */
package one.premier.feature.feedback.email.impl

import one.premier.feature.feedback.email.FeedbackEmailFeature
import one.premier.feature.feedback.email.impl.domain.OpenFeedbackEmailDraftInteractor

internal class FeedbackEmailFeatureImpl(
    private val openFeedbackEmailDraftInteractor: OpenFeedbackEmailDraftInteractor
) : FeedbackEmailFeature {

    override fun openMailClientWithFeedbackDraft() {
        openFeedbackEmailDraftInteractor.openMailClientWithFeedbackDraft()
    }

}
