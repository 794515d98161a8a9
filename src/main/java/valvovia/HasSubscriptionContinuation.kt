/*
 * Carries state for middleware.hasSubscriptionByProductCodes across suspensions. When resumed, it
 * records the value and calls that function again with null and itself, returning whatever that
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.CheckExistSubscriptionsMiddleware

internal class HasSubscriptionContinuation(
    private val middleware: CheckExistSubscriptionsMiddleware,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    private var result: Any? = null
    private var label: Int = 0
    private var productCodes: Any? = null
    private var subscriptions: Any? = null
    private var iterator: Iterator<*>? = null
    private var productCode: Any? = null
    private var index: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        // Sets the top bit and keeps the lower bits, so label 2 becomes 2 or Int.MIN_VALUE, a
        // negative number.
        label = label or Int.MIN_VALUE
        return middleware.hasSubscriptionByProductCodes(null, this)
    }
}
