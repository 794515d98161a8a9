/*
 * Resumes a suspended onPostFling_RZ2iAVY call on a BackdropScaffold swipe connection:
 * invokeSuspend stores the result, flags touchSlop2 and calls the method again with 0L values and
 * itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.`BackdropScaffoldKt$ConsumeSwipeNestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BackdropFlingContinuation(@JvmField val connection: `BackdropScaffoldKt$ConsumeSwipeNestedScrollConnection$1`, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var spilledValue = 0L
    @JvmField var result: Any? = null
    /**
     * The OR keeps the lower bits, so a value of 3 becomes -2147483645 on resume.
     */
    @JvmField var touchSlop2: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Пометить продолжение как возобновлённое
        this.touchSlop2 = this.touchSlop2 or Int.MIN_VALUE
        return connection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
