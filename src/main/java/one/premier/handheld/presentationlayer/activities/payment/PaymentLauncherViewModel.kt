package one.premier.handheld.presentationlayer.activities.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import one.premier.base.redux.viewmodels.BaseReduxViewModel
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import one.premier.handheld.presentationlayer.activities.payment.redux.action.UiAction
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.AuthCompletedMiddleware
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.ChangingProfileCompletedMiddleware
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.CheckRestrictionsMiddleware
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.CheckSubscriptionsMiddleware
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.LifecycleMiddleware
import one.premier.handheld.presentationlayer.activities.payment.redux.reducer.MainPaymentLauncherReducer

/**
 * Arguments may be null; each middleware that needs them receives this same instance.
 */
class PaymentLauncherViewModel(
    savedStateHandle: SavedStateHandle,
    paymentLauncherArguments: PaymentLauncherArguments?,
) :
    BaseReduxViewModel<PaymentLauncherState, PaymentLauncherAction, SideEffect>(
        reducer = MainPaymentLauncherReducer(),
        savedStateHandle = savedStateHandle,
        initState = PaymentLauncherState(),
    ) {
    /**
     * Each middleware is keyed by an action class. UiAction covers every UI action, which today is
     * only OnCreate.
     */
    init {
        addMiddleware(
            event = UiAction::class,
            middleware = LifecycleMiddleware(this),
        )
        addMiddleware(
            event = PaymentLauncherAction.AuthCompleted::class,
            middleware = AuthCompletedMiddleware(
                viewModel = this,
                paymentLauncherArguments = paymentLauncherArguments,
            ),
        )
        // Profile switching takes no launch arguments, unlike the other flows.
        addMiddleware(
            event = PaymentLauncherAction.SwitchProfileCompleted::class,
            middleware = ChangingProfileCompletedMiddleware(
                viewModel = this,
            )
        )
        addMiddleware(
            event = PaymentLauncherAction.CheckRestrictions::class,
            middleware = CheckRestrictionsMiddleware(
                viewModel = this,
                paymentLauncherArguments = paymentLauncherArguments,
            )
        )
        // Only this middleware gets viewModelScope, which is cancelled when the view model is
        // cleared.
        addMiddleware(
            event = PaymentLauncherAction.CheckSubscriptions::class,
            middleware = CheckSubscriptionsMiddleware(
                viewModel = this,
                scope = viewModelScope,
                paymentLauncherArguments = paymentLauncherArguments,
            )
        )
    }
}
