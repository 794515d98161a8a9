/*
 * Holds the suspended state of SubscriptionStore.getPaymentDefaultTariff. On resume it stores the
 * result and marks the label as resumed. It then calls back in with a null argument and itself, so
 * the call continues from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionTariffContinuation(
    val store: SubscriptionStore,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0
    var savedValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells getPaymentDefaultTariff this is a resumption, not a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return store.getPaymentDefaultTariff(null, this)
    }
}
