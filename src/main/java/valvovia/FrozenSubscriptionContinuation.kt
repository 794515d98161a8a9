/*
 * Continuation state for a suspending SubscriptionStore.getFrozenSubscription call. On resume it
 * records the delivered value and re-invokes that function with itself, so the call continues from
 * where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FrozenSubscriptionContinuation(val store: SubscriptionStore,
                                     cont: Continuation<Any?>?) : ContinuationImpl(cont) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label flags a resume, letting the re-entered function tell this
        // continuation apart from a fresh call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspending call with this continuation
        val frozenSubscriptionRef: suspend () -> FrozenSubscription? = store::getFrozenSubscription
        @Suppress("UNCHECKED_CAST")
        return (frozenSubscriptionRef as (Continuation<Any?>) -> Any?)(this)
    }
}
