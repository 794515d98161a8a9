/*
 * Continuation object for a suspending call on StorageImpl. On resume it stores the resumed value,
 * marks label, and calls StorageImpl.a again with the same storage and this continuation. The
 * result of that call is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.utilities.StorageImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StorageImplContinuation(
    val storage: StorageImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedStorage: StorageImpl? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing with Int.MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
        // label 1 becomes 0x80000001.
        this.label = label or Int.MIN_VALUE

        return StorageImpl.a(storage, this)
    }

}
