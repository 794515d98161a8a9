/*
 * Keeps the suspended state of PreparePaymentDataMiddleware's fetchSavedCards call so that it can
 * be resumed. invokeSuspend stores the resumed value, marks label and re-enters fetchSavedCards
 * through its access method with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PreparePaymentDataMiddleware

class PreparePaymentDataContinuation(
    val middleware: PreparePaymentDataMiddleware,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * spilledFirst and spilledSecond hold values the suspended call must keep across its
     * suspension point.
     */
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit tells the resumed function to continue from its saved state
        label = label or Int.MIN_VALUE
        return PreparePaymentDataMiddleware.`_access$fetchSavedCards`(middleware, this)
    }
}
