/*
 * When resumed, stores the result, sets the top bit of label and calls the node's
 * processDragCancel again, passing itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragCancelContinuation(
    val dragGestureNode: DragGestureNode,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The cast treats the bound reference as a function of one Continuation, so whatever it
        // returns goes straight back to the caller of invokeSuspend.
        return (dragGestureNode::processDragCancel as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
