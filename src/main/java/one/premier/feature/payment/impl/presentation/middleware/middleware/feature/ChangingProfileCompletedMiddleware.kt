/*
 * Reacts to the end of a profile-change flow: a changed profile leads to a new restriction check,
 * and an unchanged one closes the payment screen.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class ChangingProfileCompletedMiddleware(dispatcher: IGenericsDispatcher<in PaymentAction>) : BasePaymentMiddleware<PaymentFeatureAction.ChangingProfileCompleted>(dispatcher) {

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.ChangingProfileCompleted
    ) {
        // CheckRestrictions is created with its default argument here, whereas
        // AuthCompletedMiddleware passes true.
        if (action.isProfileChanged) {
            // пользователь сменил профиль. проверяем ограничения по новому профилю
            dispatcher.dispatch(PaymentFeatureAction.CheckRestrictions())
        } else {
            dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.CloseScreen())
        }
    }
}
