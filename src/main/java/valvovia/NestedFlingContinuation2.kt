/*
 * Continuation for the bottom sheet's nested scroll connection: on resume it saves the result,
 * flags label with its sign bit and calls onPreFling_QWom1Mo on the same connection with 0L and
 * itself, returning that call's value unchanged.
 */
package valvovia

import androidx.compose.material.`DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for onPreFling of the bottom sheet nested scroll connection. */
class NestedFlingContinuation2(
    @JvmField val scrollConnection: `DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * The velocity field is not passed on; the call below always receives 0L.
     */
    @JvmField var velocity: Long = 0L
    var lastResult: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        label = label or Int.MIN_VALUE
        return scrollConnection.onPreFling_QWom1Mo(0L, this)
    }
}
