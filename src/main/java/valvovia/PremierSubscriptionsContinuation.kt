/*
 * Lets a suspended getPremierSubscriptions call on the subscription store be resumed.
 * invokeSuspend records the delivered value, sets the sign bit of label while keeping its lower
 * bits, and calls the method again with this continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PremierSubscriptionsContinuation(
    @JvmField val store: SubscriptionStore,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resumes getPremierSubscriptions with this continuation.
        return (store::getPremierSubscriptions as (Continuation<Any?>) -> Any?)(this)
    }
}
