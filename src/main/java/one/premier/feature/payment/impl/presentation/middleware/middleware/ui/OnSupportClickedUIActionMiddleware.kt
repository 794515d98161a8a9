/*
 * Opens a mail client with a feedback draft each time the support action arrives, ignoring the
 * payment state.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.feedback.email.FeedbackEmailFeature
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.koin.java.KoinJavaComponent

internal class OnSupportClickedUIActionMiddleware(dispatcher: IGenericsDispatcher<PaymentAction>) :
    BasePaymentMiddleware<PaymentUIAction.OnSupportClicked>(dispatcher) {

    /**
     * Resolved lazily from the global Koin container, so the feature is looked up on the first
     * support click rather than when the middleware is built.
     */
    private val feedbackEmailFeature: FeedbackEmailFeature by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.OnSupportClicked) {
        feedbackEmailFeature.openMailClientWithFeedbackDraft()
    }
}
