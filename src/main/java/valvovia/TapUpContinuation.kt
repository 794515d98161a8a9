/*
 * Holds the state of a suspended waitForUpOrCancellation call. The scope and requestUnconsumed
 * fields keep the pointer scope and the event pass across suspension. On resumption, invokeSuspend
 * stores the result, sets the label's sign bit and calls the function again with null arguments
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TapUpContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    var requestUnconsumed: PointerEventPass? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Resume point of the call. Its high bit is set here, in invokeSuspend.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of this continuation
        this.label = this.label or Integer.MIN_VALUE
        return TapGestureDetectorKt.waitForUpOrCancellation(null, null, this)
    }
}
