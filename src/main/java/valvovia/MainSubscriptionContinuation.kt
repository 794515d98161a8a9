/*
 * Holds the suspended state of a SubscriptionStore.getMainSubscription call and, when resumed,
 * calls that function again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MainSubscriptionContinuation(
    val store: SubscriptionStore,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var productCode: ProductCode? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw internal value, so for a failed Result this is the failure wrapper rather
        // than the exception.
        this.result = result.value
        // ORing in Int.MIN_VALUE sets only the sign bit; the lower 31 bits of label keep their
        // value.
        this.label = label or Int.MIN_VALUE
        // Re-enters getMainSubscription with this frame as its continuation
        val mainSubscriptionRef: suspend (SubscriptionStore, ProductCode?) -> Purchase? = SubscriptionStore::getMainSubscription
        // The cast exposes the suspend function's continuation parameter so it can be called here;
        // the result is either the Purchase or the suspension marker.
        @Suppress("UNCHECKED_CAST")
        val getMainSubscription =
            mainSubscriptionRef as (SubscriptionStore, ProductCode?, Continuation<Any?>) -> Any?
        return getMainSubscription(store, null, this@MainSubscriptionContinuation)
    }
}
