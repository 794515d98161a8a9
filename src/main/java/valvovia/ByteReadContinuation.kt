/*
 * Keeps the locals of a suspended call to b between suspensions; on resume it stores the result
 * and re-enters b, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.utils.io.b
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Holds the state of a suspended call to [b]. */
class ByteReadContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var elementCounts: Ref.IntRef? = null
    var arrayTemplate: Ref.LongRef? = null
    var atomicIfInitialized: Any? = null
    var numArrays: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.atomicIfInitialized = result.value
        // Sets the sign bit of numArrays and keeps its other bits before b is called again.
        this.numArrays = this.numArrays or Integer.MIN_VALUE
        return b(null, null, null, null, this)
    }
}
