/*
 * Resume frame for c on the given d_2 owner: each resume stores the raw result, sets the label's
 * sign bit and calls c again with two nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RoomCoroutineContinuation(
    private val owner: androidx.room.coroutines.d_2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var first: Any? = null
    var second: Any? = null
    var stage: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.c(null, null, this)
    }
}
