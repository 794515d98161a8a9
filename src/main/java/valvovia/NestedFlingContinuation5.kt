/*
 * Holds the state of a suspended onPreFling call on the bottom-sheet nested-scroll connection.
 * When resumed, invokeSuspend stores the incoming result, sets the label's sign bit and calls
 * onPreFling again with 0L and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.`ModalBottomSheetKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NestedFlingContinuation5(
    private val connection: `ModalBottomSheetKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These fields keep values across suspension. They start at 0, a success of null and label 0.
     */
    var timeMillis: Long = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of this continuation
        this.label = this.label or Integer.MIN_VALUE
        return connection.onPreFling(0L, this)
    }
}
