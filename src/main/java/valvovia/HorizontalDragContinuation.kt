/*
 * When resumed, stores the result, flags the label and calls awaitHorizontalDragOrCancellation
 * again with this object, so the pointer scope and pointer reference saved in its fields carry
 * over between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.awaitHorizontalDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation state of awaitHorizontalDragOrCancellation.
class HorizontalDragContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var pointerScope: AwaitPointerEventScope? = null
    @JvmField var pointerRef: Ref.LongRef? = null
    @JvmField var result: Any? = null
    /**
     * Resume point of the suspended function.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit lets the re-entered function tell a resumption through this object
        // from a fresh call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters awaitHorizontalDragOrCancellation with this continuation as its state.
        return (AwaitPointerEventScope::awaitHorizontalDragOrCancellation as (Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(null, PointerId(0L), this)
    }
}
