/*
 * Resumes a suspended call to the function imported as a. invokeSuspend stores the delivered
 * result, sets the top bit of stateBits, and calls a again with itself as the continuation.
 */
package valvovia

import io.ktor.client.plugins.cache.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CacheLegacyContinuation(
    suspend: Continuation<Any?>?
) : ContinuationImpl(suspend) {

    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = stateBits or Integer.MIN_VALUE
        var ret = a(null, null, this)
        return ret
    }
}
