/*
 * Resumes a suspended rollback on the c_2 transactor by storing the resumed value, flagging the
 * state and calling rollback again with itself, whose fields keep locals across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.coroutines.c_2
import androidx.room.coroutines.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the suspended state of c_2.rollback.
class RollbackContinuation(
    private val transactor: c_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var stateBits: Int = 0
    var result: Any? = null

    var spilledValue: Any? = null
    var connection: d_2? = null
    var transactionState: DatabaseConnection? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower state bits.
        stateBits = stateBits or Int.MIN_VALUE
        return transactor.rollback(null, this)
    }
}
