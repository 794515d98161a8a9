/*
 * Resumes a suspended find() call: each resume stores the result, marks the label as resumed and
 * re-enters find() with this object, passing its outcome to the completion unless find() suspends
 * again.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation of a suspended ByteChannelReader.find() call.
 */
class FindContinuation(
    val owner: ByteChannelReader,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    var map: Map<*, *>? = null
    var result: Result<Any?>? = null
    var label = 0

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit tells find() that this is a resumed call
        this.label = label or Int.MIN_VALUE
        // Thrown exceptions become a failure result, which is passed on to the completion.
        val outcome = runCatching { owner.find(null, null, this) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome)
        }
    }
}
