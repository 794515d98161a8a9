/*
 * Resumes the suspend function getIsActiveSubscription after it suspends. The coroutine machinery
 * calls invokeSuspend with the outcome; that outcome is stored and the function is called again
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsActiveSubscriptionContinuation(
    val store: SubscriptionStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var tag: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit in label flags the call as a resumption for the function's state
        // machine, so a label of 1 becomes Integer.MIN_VALUE or 1.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function's state machine with this continuation.
        @Suppress("UNCHECKED_CAST")
        val resume = SubscriptionStore::getIsActiveSubscription as (SubscriptionStore, Any?, Continuation<Any?>) -> Any?
        return resume(store, null, this)
    }
}
