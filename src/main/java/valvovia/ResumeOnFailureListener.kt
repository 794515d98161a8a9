/*
 * Bridges a RuStore task's failure callback into a waiting coroutine, resuming it with a failed
 * Result.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE",
)

package valvovia

import kotlinx.coroutines.CancellableContinuationImpl
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.core.util.resumeIfActive

class ResumeOnFailureListener<T>(
    val continuation: CancellableContinuationImpl<Result<T>>,
) : OnFailureListener {

    override fun onFailure(throwable: Throwable) {
        // The throwable is wrapped, not thrown, so the resumed coroutine must inspect the Result.
        val result = Result.failure<T>(throwable)
        continuation.resumeIfActive(result)
    }
}
