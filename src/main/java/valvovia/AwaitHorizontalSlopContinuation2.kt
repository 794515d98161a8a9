// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds the suspended state of awaitHorizontalPointerSlopOrCancellation. Its fields keep the slop
 * callback, pointer scope, tracked pointer id, slop detector, last change and a float across
 * suspension points, and label records where to resume.
 */
public class AwaitHorizontalSlopContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedFloat: Float = 0f
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var onSlopReached: Function2<PointerInputChange, Float, Unit>? = null
    @JvmField
    var scope: AwaitPointerEventScope? = null
    @JvmField
    var pointerId: Ref.LongRef? = null
    @JvmField
    var slopDetector: TouchSlopDetector? = null
    @JvmField
    var change: PointerInputChange? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the outcome of the awaited step, either a value or a failure, for the function to
        // read when it resumes.
        this.result = result.value
        // The sign bit marks this object as a resumption, so the re-entered function reads its
        // saved fields rather than the null and zero arguments.
        this.label = this.label or Int.MIN_VALUE
        return DragGestureDetectorKt.awaitHorizontalPointerSlopOrCancellation_gDDlDlE(null, 0L, 0, null, this)
    }
}
