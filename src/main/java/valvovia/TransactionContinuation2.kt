/*
 * Continuation that carries a suspended call of the owner's a. On each resume it stores the
 * delivered value, sets the resumption flag on label, and calls a again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.room.Transactor
import androidx.room.coroutines.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactionContinuation2(
    @JvmField val owner: d_2,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    /**
     * These values are kept between suspensions. This class only stores them and never reads them.
     */
    @JvmField var savedOwner: d_2? = null
    @JvmField var transactionType: Transactor.SQLiteTransactionType? = null
    @JvmField var connection: DatabaseConnection? = null
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended state machine.
        label = label or Int.MIN_VALUE
        return (owner::a as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
