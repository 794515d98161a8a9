@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.offline.utils.use

/**
 * Continuation frame of the suspending `use`; resuming re-enters
 * `use` with this frame so it continues where it suspended.
 */
class DownloadUseContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var error: Throwable? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Holds the value the frame was resumed with, for `use` to read after re-entry.
        this.result = result.value
        // The sign bit marks the frame as being resumed.
        label = label or Int.MIN_VALUE
        // Both arguments are null because `use` takes its state from this frame once the label's
        // sign bit is set.
        return (::use as (Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(null, null, this)
    }
}
