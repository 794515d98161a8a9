package valvovia

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.c_2
import kotlinx.coroutines.coroutineScope

// Runs the transition block for the given states in a child coroutine scope.
class TransitionCoroutine(
    private val receiver: Any?,
    private val payload: Any?,
    private val seekableState: SeekableTransitionState<*>,
    private val transition: Transition<*>,
    private val fraction: Float
) {
    suspend fun run() {
        // Returns only after every child started in the block finishes. A failing child cancels
        // its siblings.
        coroutineScope(c_2(receiver, payload, seekableState, transition, fraction, null))
    }
}
