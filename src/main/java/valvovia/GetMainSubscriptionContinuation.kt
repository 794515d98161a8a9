@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMainSubscriptionContinuation(
    val store: SubscriptionStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var lookupKey: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so getMainSubscription takes over this continuation and
        // its saved label instead of allocating a fresh one.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this object as its continuation
        val mainSubscriptionRef: suspend (SubscriptionStore, String?) -> Purchase? = SubscriptionStore::getMainSubscription
        return (mainSubscriptionRef as (SubscriptionStore, String?, Continuation<Any?>) -> Any?)(store, null, this)
    }
}
