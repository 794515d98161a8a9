/*
 * Keeps the suspended state of Polling.payAndStartPolling between resumptions, in fields that call
 * reads and writes through this continuation object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.feature.payment.impl.domain.polling.base.Polling

final class PollingContinuation(val polling: Polling, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var savedWrapper: Any? = null
    var savedValue: Any? = null
    var savedOther: Any? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * Stores the raw resumed value or failure wrapper, sets the sign bit of state while keeping
     * its low bits, then re-enters payAndStartPolling with null arguments.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return polling.payAndStartPolling(null, null, this)
    }
}
