@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.settleAppBarBottom
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to call `settleAppBarBottom` with the state and animation specs of
 * [behavior] and the given velocity.
 */
class BottomAppBarSettleLambda(
    val behavior: BottomAppBarScrollBehavior
) : suspend (CoroutineScope, Float) -> Unit {
    /**
     * The scope argument is unused, and the value returned by settleAppBarBottom is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        settleAppBarBottom(
            behavior.state,
            velocity,
            behavior.flingAnimationSpec,
            behavior.snapAnimationSpec
        )
    }
}
