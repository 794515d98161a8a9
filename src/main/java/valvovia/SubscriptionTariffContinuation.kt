/*
 * Holds the resume state of a suspending getPaymentDefaultTariff call on the captured store. When
 * resumed, it saves the incoming result and marks the label, then calls the function again with a
 * null product code and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubscriptionTariffContinuation(
    @JvmField val store: SubscriptionStore,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var productCode: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit while keeping the lower bits, so a label of 1 becomes 1 or MIN_VALUE.
        label = label or Integer.MIN_VALUE
        // re-enter the suspending call with this continuation
        @Suppress("UNCHECKED_CAST")
        val tariffCall = SubscriptionStore::getPaymentDefaultTariff as (SubscriptionStore, ProductCode?, Continuation<Any?>) -> Any?
        return tariffCall(store, null, this)
    }
}
