/*
 * Keeps the values a suspended horizontal pointer-slop wait needs after resuming, including the
 * slop, pointer scope, pointer change, delta and callback; invokeSuspend records the outcome,
 * marks the label and re-enters the detector with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.internal.DragGestureDetectorCopyKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AwaitHorizontalSlopContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var slop: Float = 0f
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var callback: Function2<*, *, *>? = null
    var scope: AwaitPointerEventScope? = null
    var idRef: Ref.LongRef? = null
    var change: PointerInputChange? = null
    var delta: Float = 0f

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Every other argument is null or zero, so the detector has to take its inputs from the
        // fields saved here.
        return DragGestureDetectorCopyKt.awaitHorizontalPointerSlopOrCancellation_gDDlDlE(null, 0L, 0, null, this)
    }
}
