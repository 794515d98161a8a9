/*
 * Holds the suspended state of getProductInfo. Several object slots, a SubscriptionStore, an
 * iterator and five Int counters survive each suspension. On resume, invokeSuspend stores the
 * outcome and re-enters getProductInfo with this object, returning what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.getProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionProductInfoContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var input: Any? = null
    var store: Any? = null
    var source: Any? = null
    var subscriptionStore: SubscriptionStore? = null
    var current: Any? = null
    var iterator: Iterator<*>? = null
    var product: Any? = null
    var productList: Any? = null
    var subscription: Any? = null
    /**
     * These five Int fields start at 0 and carry counters and positions across suspension points.
     */
    var index: Int = 0
    var size: Int = 0
    var count: Int = 0
    var position: Int = 0
    var total: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        // Keeps the raw value inside the Result, so a failure is stored as its failure wrapper
        // rather than thrown here.
        result = o.value
        var label = label
        // The top bit marks label as resumed: state 3 becomes Int.MIN_VALUE or 3, which is
        // -2147483645.
        label = label or Int.MIN_VALUE
        this.label = label
        // re-enters getProductInfo with this continuation holding its state
        return (::getProductInfo as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
