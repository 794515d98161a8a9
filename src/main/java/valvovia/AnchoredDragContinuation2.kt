/*
 * Holds the suspended state of an anchoredDrag call on the given AnchoredDraggableState; on resume
 * it stores the outcome and re-enters anchoredDrag with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.internal.AnchoredDraggableState

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation2(
    val state: AnchoredDraggableState<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed call to restore its saved state.
        label = label or Int.MIN_VALUE
        // Null arguments are passed because, once the sign bit is set, the call takes its state
        // from this frame.
        return state.anchoredDrag(null, null, null, this)
    }
}
