package valvovia

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches three coroutines (kind 0) or one (other kinds) over the same animation; returns the last job.
class RippleLaunchLambda(
    private val animation: RippleAnimation,
    private val kind: Int,
) {
    fun launchAll(scope: CoroutineScope): Job {
        return when (kind) {
            0 -> {
                // Kind 0 starts indexes 0 to 2 side by side, but only the third job is returned.
                // Cancelling that job leaves the first two running.
                scope.launch(block = RippleAnimationLambda(animation, null, 0))
                scope.launch(block = RippleAnimationLambda(animation, null, 1))
                scope.launch(block = RippleAnimationLambda(animation, null, 2))
            }
            else -> scope.launch(block = RippleAnimationLambda(animation, null, 3))
        }
    }
}
