/*
 * Holds the suspended state of SubscriptionMobileController.resolveSubscriptions, keeping saved
 * locals in fields so that resuming calls back into that method with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController

/**
 * Continuation of [SubscriptionMobileController.resolveSubscriptions]; resuming re-enters that method.
 */
class SubscriptionResumeContinuation(
    val controller: SubscriptionMobileController,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var items: List<*>? = null
    var pendingValue: Any? = null
    var failure: Any? = null
    var tag: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the resume outcome, whether a value or a failure, before setting the sign bit of
        // tag and re-entering.
        failure = result.value
        tag = tag or Int.MIN_VALUE
        return controller.resolveSubscriptions(null, null, this)
    }
}
