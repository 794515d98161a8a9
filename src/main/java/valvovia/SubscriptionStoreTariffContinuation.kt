@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume; the lower bits keep the saved state.
        this.resumeState = resumeState or Int.MIN_VALUE
        return store.hasTariffById(null, this)
    }
}
