/*
 * Applies side-event actions to the payment state. A push stores the event under its key and moves
 * the expected key on with next(). A remove drops the entry stored under the given key and leaves
 * nextEventKey unchanged.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class SideEventReducer : PaymentReducer<PaymentUpdateAction.Event> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.Event,
    ): PaymentState =
        when (action) {
            is PaymentUpdateAction.Event.Push -> {
                // Events must be pushed with the key the state expects next
                check(currentState.nextEventKey == action.event.key)
                // This runs only after the key check passes. A push whose key differs from
                // nextEventKey makes check throw IllegalStateException, so an out-of-order push
                // never reaches sideEvents.
                currentState.copy(
                    nextEventKey = action.event.key.next(),
                    sideEvents = currentState.sideEvents.put(action.event.key, action.event),
                )
            }

            is PaymentUpdateAction.Event.Remove -> currentState.copy(
                sideEvents = currentState.sideEvents.remove(action.key)
            )
        }
}
