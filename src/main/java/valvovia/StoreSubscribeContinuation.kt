/*
 * Holds the suspended state of a Store.subscribe call between resumptions: the subscription, saved
 * values, a flag, a resume label and the latest result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import sovran.kotlin.Store

// Continuation of Store.subscribe; resuming re-enters subscribe with the saved state.
class StoreSubscribeContinuation(val store: Store, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var subscription: Store.Subscription<*>? = null
    var spilledFlag: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, then hands this object back to
        // subscribe with null and false for the other arguments.
        label = label or Int.MIN_VALUE
        return (store::subscribe as Function6<Any?, Any?, Boolean, Any?, Any?, Continuation<Any?>, Any?>)
            .invoke(null, null, false, null, null, this)
    }
}
