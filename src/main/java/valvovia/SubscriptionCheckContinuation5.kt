/*
 * Holds the paused state of hasSubscription on a SubscriptionStore. invokeSuspend stores the
 * result, sets the top bit of label and calls hasSubscription again with 0 and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionCheckContinuation5(
    @JvmField val store: SubscriptionStore,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val hasSubscriptionRef: suspend (SubscriptionStore, Int) -> Boolean = SubscriptionStore::hasSubscription
        // The cast exposes the form that takes the continuation last, so the call returns either a
        // Boolean or a suspension marker instead of suspending.
        @Suppress("UNCHECKED_CAST")
        val hasSubscription = hasSubscriptionRef as (SubscriptionStore, Int, Continuation<Any?>) -> Any?
        return hasSubscription(store, 0, this)
    }
}
