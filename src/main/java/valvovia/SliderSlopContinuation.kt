/*
 * Holds the suspended state of awaitSlop: its label, a FloatRef and the last result. On resume it
 * records the result, marks label as resuming through its sign bit and re-enters awaitSlop with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.`_access$awaitSlop_8vUncbI`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SliderSlopContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	var ref: Ref.FloatRef? = null
	var result: Result<Any?> = Result.success(null)
	var label: Int = 0
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		this.label = label or Int.MIN_VALUE
		return `_access$awaitSlop_8vUncbI`(null, 0L, 0, this)
	}
}
