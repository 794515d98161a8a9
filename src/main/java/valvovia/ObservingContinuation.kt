@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.client.plugins.logging.observe
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame of the suspending `observe`; resuming re-enters
 * `observe` with this frame so it continues where it suspended.
 */
class ObservingContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    /**
     * Holds the value the frame was resumed with, for `observe` to read after re-entry.
     */
    var result: Any? = null
    var label = 0

    var content: OutgoingContent? = null
    var channel: ByteWriteChannel? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the frame as being resumed.
        label = label or Int.MIN_VALUE
        // Both arguments are null because `observe` takes its state from this frame once the
        // label's sign bit is set.
        return (OutgoingContent::observe as (OutgoingContent?, ByteWriteChannel?, Continuation<Any?>) -> Any?)
            .invoke(null, null, this)
    }
}
