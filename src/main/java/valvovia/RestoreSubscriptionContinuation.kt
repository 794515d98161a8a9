/*
 * Resumes RestoreSubscriptionMiddleware.getSubscriptionItem after a suspension. subscriptionId and
 * label carry its progress between steps, and each resume stores the delivered value in result
 * before calling the method again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.RestoreSubscriptionMiddleware
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for [RestoreSubscriptionMiddleware.getSubscriptionItem]. */
class RestoreSubscriptionContinuation(
    val middleware: RestoreSubscriptionMiddleware,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var subscriptionId: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the top bit is set; the low bits keep the step number unchanged.
        this.label = this.label or Int.MIN_VALUE
        return middleware.getSubscriptionItem(null, this)
    }
}
