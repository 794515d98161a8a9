package valvovia

import androidx.compose.runtime.RecomposerKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiter {

    // Invariant:
    //  pendingFrame == null:                initial state
    //  pendingFrame is Continuation<Unit>:  stores a single awaiter
    //  pendingFrame == RecomposerKt.a:      a frame is ready; the next awaiter resumes at once
    //  pendingFrame == RecomposerKt.b:      the ready frame was taken; the next awaiter is stored
    var pendingFrame: Any? = null

    // Safe to call from multiple threads.
    public suspend fun awaitNextFrame(lock: Any) {
        synchronized(lock) {
            if (pendingFrame === RecomposerKt.a) {
                pendingFrame = RecomposerKt.b
                // fast path: a frame is already ready, so the awaiter resumes immediately
                return
            }
        }

        // The state is checked again under the lock because a frame may have become ready after
        // the fast path released it.
        return suspendCancellableCoroutine { mycont ->
            var latePreviousFrame: Continuation<Unit>? = null
            synchronized(lock) {
                if (pendingFrame === RecomposerKt.a) {
                    pendingFrame = RecomposerKt.b
                    latePreviousFrame = mycont
                } else {
                    pendingFrame = mycont
                }
            }
            // Resumed outside the synchronized block so no continuation runs while the lock is
            // held.
            latePreviousFrame?.resume(Unit)
        }
    }

    /**
     * Returns a stored awaiter and marks the frame taken. With none stored, it marks a frame ready
     * so the next awaiter resumes at once.
     */
    public fun takePendingContinuation(): Continuation<Unit>? {
        val p = pendingFrame
        return if (p is Continuation<*>) {
            pendingFrame = RecomposerKt.b
            p as Continuation<Unit>
        } else if (p != RecomposerKt.a && p != RecomposerKt.b) {
            if (p != null) {
                throw IllegalStateException("invalid pendingFrameContinuation $p")
            } else {
                pendingFrame = RecomposerKt.a
                null
            }
        } else null
    }
}
