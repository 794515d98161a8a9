/*
 * Drives the resumption of a suspended SubscriptionStore.getSubscriptionList call. Each resume
 * stores the incoming result, marks the label and re-enters the function with this object as its
 * continuation. The function then returns either its value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resume point of SubscriptionStore.getSubscriptionList: keeps the values it holds across suspensions.
internal class SubscriptionListContinuation(
    @JvmField val store: SubscriptionStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Records which suspension point to continue from; its low bits are kept when the sign bit is
     * added on resume.
     */
    @JvmField var label: Int = 0
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    @JvmField var savedInt: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells getSubscriptionList that it is being resumed.
        label = label or Int.MIN_VALUE
        val getSubscriptionList: suspend SubscriptionStore.() -> Any? = SubscriptionStore::getSubscriptionList
        // Passing this continuation instead of a fresh one lets the function continue from its
        // saved state rather than start over.
        return getSubscriptionList.startCoroutineUninterceptedOrReturn(store, this)
    }
}
