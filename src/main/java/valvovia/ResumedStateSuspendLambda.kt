package valvovia

import androidx.lifecycle.Lifecycle

/** Tells whether the given lifecycle state is [Lifecycle.State.RESUMED]. */
class ResumedStateSuspendLambda : suspend (Lifecycle.State) -> Boolean {
    override suspend fun invoke(input: Lifecycle.State): Boolean {
        // Only RESUMED gives true; STARTED and every other state give false.
        return input == Lifecycle.State.RESUMED
    }
}
