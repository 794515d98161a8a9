/*
 * Holds the local state of a suspended call on a SuspendingTransacterImpl. It keeps a
 * Transacter.Transaction, the wrapper and other values across suspension. On resumption,
 * invokeSuspend stores the result, sets the label's sign bit and calls impl.a with false, null and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.Transacter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransactionContinuation(
    private val impl: SuspendingTransacterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var wrapper: SuspendingTransacterImpl? = null
    var transactions: Any? = null
    var transaction: Transacter.Transaction? = null
    var messageId: Any? = null
    var provider: Any? = null
    /**
     * Starts false and is kept together with the other fields between suspensions.
     */
    var resumed = false
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of this continuation
        this.label = this.label or Integer.MIN_VALUE
        // Only false and null are passed as direct arguments. The rest of the call's state travels
        // in this object's fields.
        return impl.a(false, null, this)
    }
}
