/*
 * Keeps the paused state of systemUpdate on a StorageImpl: the resume result and the step label.
 * invokeSuspend saves the result and sets the top bit of label while keeping the lower step bits.
 * It then calls systemUpdate again with a null second argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.utilities.StorageImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StorageSystemUpdateContinuation(
    @JvmField val storage: StorageImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        @Suppress("UNCHECKED_CAST")
        val systemUpdate = StorageImpl::systemUpdate as (StorageImpl, Any?, Continuation<Any?>) -> Any?
        return systemUpdate(storage, null, this)
    }
}
