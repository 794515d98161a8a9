package valvovia

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

internal class DelayedTransitionState(
    private val kind: Int,
    private val delayMillis: Long,
    private val transitionState: MutableTransitionState<Boolean>,
) {
    // Kind 0 hides a fully shown state after the delay; any other kind shows it after the delay.
    suspend fun run() {
        when (kind) {
            0 -> {
                // Skips unless target and current are both true, so a state that is still
                // animating or already hidden is left alone.
                if (!transitionState.targetState || !transitionState.currentState) return
                // A zero delay means the state is never hidden automatically.
                if (delayMillis != 0L) {
                    delay(delayMillis)
                    transitionState.targetState = false
                }
            }

            else -> {
                delay(delayMillis)
                transitionState.targetState = true
            }
        }
    }
}
