/*
 * Bridges a Lottie result callback to a suspended coroutine. Kind 0 resumes it with the delivered
 * value, and any other kind resumes it with that value as a failure.
 */
package valvovia

import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.CancellableContinuation

class LottieResumeListener(
    val kind: Int,
    val continuation: CancellableContinuation<Any?>,
) : LottieListener<Any?> {

    override fun onResult(p1: Any?) {
        when (kind) {
            0 -> {
                // Skips a continuation already resumed or cancelled, since resuming twice would
                // throw.
                if (!continuation.isCompleted) {
                    Result.Companion.success(p1).let(continuation::resumeWith)
                }
            }

            else -> {
                val error = p1 as Throwable
                if (!continuation.isCompleted) {
                    Result.Companion.failure<Any?>(error).let(continuation::resumeWith)
                }
            }
        }
    }
}
