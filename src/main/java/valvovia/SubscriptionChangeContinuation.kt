@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SubscriptionStore.isChangePremierToUnited]; holds its saved state between suspensions. */
class SubscriptionChangeContinuation(
    @JvmField val store: SubscriptionStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * label records the suspension point the function resumes from.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored first so the resumed function can read the value or exception it
        // was resumed with.
        this.result = result
        // The sign bit marks this as a resumption, so the re-entered function continues this state
        // instead of starting a new call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved state
        val resume = SubscriptionStore::isChangePremierToUnited as (SubscriptionStore, Any?, Continuation<Any?>) -> Any?
        return resume(store, null, this)
    }
}
