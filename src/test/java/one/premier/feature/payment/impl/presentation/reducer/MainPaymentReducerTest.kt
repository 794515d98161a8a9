package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainPaymentReducerTest {

    private val reducer = MainPaymentReducer()

    @Test
    fun switchingToTheCardFormHidesTheHelpHintWhileOtherMethodsKeepIt() {
        val withHelp = PaymentState().let { it.copy(payMethods = it.payMethods.copy(isNeedShowHelp = true)) }

        val card = reducer.reduce(withHelp, PaymentUpdateAction.NewCheckoutState(CheckoutState.ADD_CARD))
        assertEquals(CheckoutState.ADD_CARD, card.payMethods.checkoutState)
        assertFalse(card.payMethods.isNeedShowHelp)

        val other = reducer.reduce(withHelp, PaymentUpdateAction.NewCheckoutState(CheckoutState.OTHER_METHODS))
        assertEquals(CheckoutState.OTHER_METHODS, other.payMethods.checkoutState)
        assertTrue(other.payMethods.isNeedShowHelp)
    }

    @Test
    fun sideEventsAreQueuedStrictlyInKeyOrderAndRemovalDoesNotReuseKeys() {
        val start = PaymentState()
        val first = SideEffect.NavigateBack(start.nextEventKey)
        val pushed = reducer.reduce(start, PaymentUpdateAction.Event.Push(first))
        assertEquals(mapOf(first.key to first), pushed.sideEvents)
        assertEquals(first.key.next(), pushed.nextEventKey)

        // A stale key is refused.
        assertThrows(IllegalStateException::class.java) {
            reducer.reduce(pushed, PaymentUpdateAction.Event.Push(SideEffect.NavigateBack(first.key)))
        }

        val removed = reducer.reduce(pushed, PaymentUpdateAction.Event.Remove(first.key))
        assertTrue(removed.sideEvents.isEmpty())
        assertEquals(first.key.next(), removed.nextEventKey)
    }
}
