/*
 * Keeps the resume state of a suspended CheckSubscriptionsMiddleware.getTariffId call: one local
 * saved across suspension, the latest result and a step label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.CheckSubscriptionsMiddleware

class TariffIdContinuation(
    val middleware: CheckSubscriptionsMiddleware,
    continuation: Continuation<Any?>?
): ContinuationImpl(continuation) {
    var firstLocal: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Resumes the state machine of CheckSubscriptionsMiddleware.getTariffId
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this as a resumption, so getTariffId continues with
        // this object and its saved local.
        label = label or Int.MIN_VALUE
        return CheckSubscriptionsMiddleware.`_access$getTariffId`(middleware, null, this)
    }
}
