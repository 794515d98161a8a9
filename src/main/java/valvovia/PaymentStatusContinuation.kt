/*
 * Holds the saved state of a suspended PaymentStatusHandler.sendPendingState call and resumes it.
 * invokeSuspend stores the incoming result, flags tag and calls sendPendingState again with this
 * continuation as its only non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentStatusHandler

// Resumption state of PaymentStatusHandler.sendPendingState
class PaymentStatusContinuation(val handler: PaymentStatusHandler, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var aClass: PaymentStatusResult.Success? = null
    var extra: String? = null
    var result: Result<Any?> = Result.success(null)
    var tag: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit and keeps the lower bits, so tag 1 becomes
        // 0x80000001.
        tag = tag or Int.MIN_VALUE
        return handler.sendPendingState(null, null, this)
    }
}
