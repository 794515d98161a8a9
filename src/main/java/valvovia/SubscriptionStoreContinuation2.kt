/*
 * Saves the suspended state of SubscriptionStore.hasActiveTariffById. When resumed, it records the
 * result and calls that method again on the same store, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionStoreContinuation2(
    val store: SubscriptionStore,
    frame: Continuation<Any?>?
) : ContinuationImpl(frame) {
    var tariffId: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE makes label negative while keeping its step bits, which marks the
        // call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        // Resumes hasActiveTariffById with this object as its continuation
        @Suppress("UNCHECKED_CAST")
        return (SubscriptionStore::hasActiveTariffById as (SubscriptionStore, String?, Continuation<Any?>) -> Any?)(
            store,
            null,
            this
        )
    }
}
