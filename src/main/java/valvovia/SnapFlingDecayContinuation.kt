@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation that keeps the suspended state of the snap fling decay animation.
 */
class SnapFlingDecayContinuation(
	continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
	/**
	 * These fields keep the decay animation's locals across suspension. label records the resume
	 * point.
	 */
	@JvmField var velocity: Float = 0f
	@JvmField var animationState: AnimationState<*, *>? = null
	@JvmField var valueRef: Ref.FloatRef? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// The sign bit tells the animation that it is being resumed
		label = label or Int.MIN_VALUE
		// The null and zero arguments are ignored on resume, and the state is read back from this
		// continuation.
		return SnapFlingBehaviorKt.`_access$animateDecay`(null, 0f, null, null, null, this)
	}
}
