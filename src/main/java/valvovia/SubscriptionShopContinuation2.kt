/*
 * Continuation for SubscriptionStore.getDefaultShop. When resumed, it records the outcome in
 * result and re-enters getDefaultShop on the captured store with null and itself. The store and
 * savedState fields are kept here between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionShopContinuation2(

    val subscriptionStore: SubscriptionStore,
    completion: Continuation<Any?>?

) : ContinuationImpl(completion) {

    var store: SubscriptionStore? = null
    var result: Any? = null
    var label = 0

    var savedState : Any? = null


    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value

        // Only the top bit is set; the lower bits of label stay as they were.
        label = label or Int.MIN_VALUE

        return subscriptionStore.getDefaultShop(null, this)
    }
}
