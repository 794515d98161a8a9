/*
 * Holds the state of a suspended SubscriptionStore.hasAnyPremierSubscription call across its
 * suspension. When resumed, it stores the raw result, failure included, sets the sign bit of
 * resumeState and calls the same method on the same store again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionCheckContinuation3(
    private val store: SubscriptionStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var resumeState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The lower bits of resumeState are kept, e.g. 3 becomes Int.MIN_VALUE or 3.
        resumeState = resumeState or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val resume = SubscriptionStore::hasAnyPremierSubscription as (SubscriptionStore, Continuation<Any?>) -> Any?
        return resume(store, this)
    }
}
