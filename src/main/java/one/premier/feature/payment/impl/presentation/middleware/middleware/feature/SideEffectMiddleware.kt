/*
 * Turns payment side-effect actions into events stored in state, or removes them. CloseScreen,
 * NavigateTo and a NavigateBack without an error action each push one SideEffect event keyed with
 * state.nextEventKey. EventConsumed removes a key only while it is still listed in sideEvents. A
 * NavigateBack that carries an error action is mapped to a new NavigateTo or CloseScreen action
 * instead of an event. That action goes back through the dispatcher, so no event is pushed for it
 * in this call.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.impl.domain.entity.error.ErrorAction
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class SideEffectMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
) : BasePaymentMiddleware<PaymentFeatureAction.PaymentSideEffect>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.PaymentSideEffect) {
        // State is read once, so the key and the sideEvents check come from the same snapshot.
        val state = actualState()
        // Whichever event this action pushes is stamped with this key. The key is not changed
        // here.
        val nextEventKey = state.nextEventKey
        when (action) {
            is PaymentFeatureAction.PaymentSideEffect.CloseScreen -> {
                dispatcher.dispatch(
                    PaymentUpdateAction.Event.Push(
                        event = SideEffect.CloseScreen(
                            key = nextEventKey,
                            result = action.result,
                            args = action.args,
                        ),
                    )
                )
            }

            is PaymentFeatureAction.PaymentSideEffect.NavigateBack -> {
                handleErrorAction(action.errorAction, nextEventKey, action.currentDestination)
            }

            is PaymentFeatureAction.PaymentSideEffect.NavigateTo -> {
                dispatcher.dispatch(
                    PaymentUpdateAction.Event.Push(
                        event = SideEffect.Navigate(
                            key = nextEventKey,
                            target = action.route,
                            popUpTo = action.popUpTo,
                            singleTop = action.singleTop,
                            args = action.args,
                        )
                    )
                )
            }

            is PaymentFeatureAction.PaymentSideEffect.EventConsumed -> {
                // Removing is skipped when the key is not pending. For example, a second
                // EventConsumed for the same key dispatches nothing.
                if (!state.sideEvents.contains(action.sideEventKey)) return
                dispatcher.dispatch(
                    PaymentUpdateAction.Event.Remove(
                        key = action.sideEventKey,
                    )
                )
            }
        }
    }

    /**
     * Chooses the back-navigation outcome for an error action. eventKey is used only when an event
     * is pushed directly, which happens in the null and TO_ADD_CARD cases.
     */
    private fun handleErrorAction(errorAction: ErrorAction?, eventKey: Token<SideEffect>, currentDestination: String?) {
        when (errorAction) {
            null -> dispatcher.dispatch(PaymentUpdateAction.Event.Push(SideEffect.NavigateBack(key = eventKey)))
            // Recursing with null makes TO_ADD_CARD push the same plain NavigateBack event as the
            // null case.
            ErrorAction.TO_ADD_CARD -> handleErrorAction(null, eventKey, currentDestination)
            ErrorAction.TO_PAYMENT_METHODS -> {
                // popUpTo stays null when currentDestination is null. Otherwise it names the
                // current destination with the flag set to true.
                val popUpConfig = currentDestination?.let {
                    SideEffect.Navigate.PopUpConfig(it, true)
                }
                // This is dispatched as an action, not pushed as an event. If it reaches the
                // NavigateTo branch, it takes the nextEventKey current at that point, not
                // eventKey.
                dispatcher.dispatch(
                    PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                        route = "BILLING_PAGE",
                        popUpTo = popUpConfig,
                        singleTop = true,
                    )
                )
            }

            ErrorAction.TO_SUBSCRIPTIONS -> {
                // CloseScreen is sent with its default arguments. As with the branch above, it is
                // keyed only when it is handled as an action.
                dispatcher.dispatch(
                    PaymentFeatureAction.PaymentSideEffect.CloseScreen(),
                )
            }
        }
    }
}
