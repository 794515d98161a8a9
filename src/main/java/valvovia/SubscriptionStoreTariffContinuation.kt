/*
 * Serves as the resume point for a suspended SubscriptionStore.hasTariffById call. tariffId,
 * result and resumeState keep that call's saved values. invokeSuspend stores the resumed value,
 * sets the sign bit of resumeState, and calls hasTariffById again with null as its argument and
 * this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscriptionStoreTariffContinuation(
    val store: SubscriptionStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var tariffId: String? = null
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeState = resumeState or Int.MIN_VALUE
        return (SubscriptionStore::hasTariffById as Function3<SubscriptionStore, Any?, Continuation<Any?>, Any?>).invoke(store, null, this)
    }
}
