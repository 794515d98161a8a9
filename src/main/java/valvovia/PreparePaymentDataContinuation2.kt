// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PreparePaymentDataMiddleware

/**
 * Holds the suspended state of getShop: label records where it stopped, and preparePaymentData and
 * result survive across the suspension.
 */
class PreparePaymentDataContinuation2(
    val middleware: PreparePaymentDataMiddleware,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var preparePaymentData: PaymentFeatureAction.PreparePaymentData? = null
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so getShop continues from its saved state.
        label = label or Integer.MIN_VALUE
        // Re-enters getShop with this object so it resumes the earlier call instead of starting a
        // new one.
        return middleware.getShop(null, this)
    }
}
