/*
 * Holds the state of a suspended SubscriptionStore.getTariff call, with a tariff slot. Resuming
 * stores the result, flags the label and re-enters getTariff on store.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionTariffContinuation3(
    val store: SubscriptionStore,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var tariff: Any? = null
    var result: Result<Any?> = Result.success(null)
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the top bit, so label 1 becomes 0x80000001 and the
        // low bits still name the state.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label
        val resume = SubscriptionStore::getTariff as (SubscriptionStore, Any?, Continuation<Any?>) -> Any?
        return resume(store, null, this)
    }
}
