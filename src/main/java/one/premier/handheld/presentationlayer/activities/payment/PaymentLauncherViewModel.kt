/*
 * Builds the payment launcher's redux store. The base class gets a fixed reducer, an empty initial
 * state and the saved state handle. The init block then binds one middleware to each action class
 * it handles. The view model passes itself to every middleware as dispatcher, so a middleware can
 * send further actions back through the same store. The launch arguments, which may be null, reach
 * the auth, restriction and subscription middlewares unchanged.
 */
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

class PaymentLauncherViewModel(
    savedStateHandle: SavedStateHandle,
    paymentLauncherArguments: PaymentLauncherArguments?,
) :
    BaseReduxViewModel<PaymentLauncherState, PaymentLauncherAction, SideEffect>(
        reducer = MainPaymentLauncherReducer(),
        savedStateHandle = savedStateHandle,
        initialState = PaymentLauncherState(),
    ) {
    init {
        // The lifecycle middleware is keyed to the UiAction class as a whole, not to one concrete
        // UI action.
        addMiddleware(
            actionClass = UiAction::class,
            middleware = LifecycleMiddleware(this),
        )
        addMiddleware(
            actionClass = PaymentLauncherAction.AuthCompleted::class,
            middleware = AuthCompletedMiddleware(
                dispatcher = this,
                arguments = paymentLauncherArguments,
            ),
        )
        // Profile-switch handling is the only middleware here built without the launch arguments.
        addMiddleware(
            actionClass = PaymentLauncherAction.SwitchProfileCompleted::class,
            middleware = ChangingProfileCompletedMiddleware(
                dispatcher = this,
            )
        )
        addMiddleware(
            actionClass = PaymentLauncherAction.CheckRestrictions::class,
            middleware = CheckRestrictionsMiddleware(
                dispatcher = this,
                arguments = paymentLauncherArguments,
            )
        )
        // Only this middleware receives viewModelScope, so any coroutine it starts there is
        // cancelled when the view model is cleared.
        addMiddleware(
            actionClass = PaymentLauncherAction.CheckSubscriptions::class,
            middleware = CheckSubscriptionsMiddleware(
                dispatcher = this,
                scope = viewModelScope,
                arguments = paymentLauncherArguments,
            )
        )
    }
}
