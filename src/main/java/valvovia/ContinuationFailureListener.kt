/*
 * Bridges a RuStore task failure into a coroutine by resuming the waiting continuation with a
 * failed Result, if it is still active.
 */
package valvovia

import kotlinx.coroutines.CancellableContinuationImpl
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.core.util.resumeIfActive

internal class ContinuationFailureListener(
    @JvmField val continuation: CancellableContinuationImpl<Result<Any?>>,
) : OnFailureListener {
    override fun onFailure(throwable: Throwable) {
        continuation.resumeIfActive(Result.failure(throwable))
    }
}
