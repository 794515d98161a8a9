@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.CheckSubscriptionsMiddleware

/**
 * Continuation that keeps the suspended state of the middleware's subscription check.
 */
class CheckSubscriptionsContinuation(
	@JvmField val middleware: CheckSubscriptionsMiddleware,
	continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
	/**
	 * These fields hold the suspended function's locals between suspension points, and label
	 * records where to resume.
	 */
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0
	@JvmField var savedFirst: Any? = null
	@JvmField var savedSecond: Any? = null
	@JvmField var iterator: Iterator<*>? = null
	@JvmField var savedElement: Any? = null
	@JvmField var savedInt: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// The sign bit tells the middleware that it is being resumed
		label = label or Int.MIN_VALUE
		// Passing null together with this continuation makes the middleware resume from label,
		// restoring its other values from these fields.
		return middleware.hasAnySubscriptionByProductCodes(null, this)
	}
}
