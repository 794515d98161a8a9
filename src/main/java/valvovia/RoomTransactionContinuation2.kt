/*
 * Continuation that keeps the spilled fields of a suspend call on owner. When resumed, it stores
 * the result, sets the top bit of label without clearing its lower bits, and calls owner.b(false,
 * this) again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.coroutines.d_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoomTransactionContinuation2(
    val owner: d_2,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var label = 0
    var spilledOwner: d_2? = null
    var spilledState: Any? = null
    var spilledFlag = false
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.b(false, this)
    }
}
