/*
 * Suspending block that emits a PressInteraction.Cancel for one press, so observers of the
 * interaction source can end that press.
 */
package valvovia

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class PressCancelSuspendLambda(
    private val node: AbstractClickableNode,
    private val press: PressInteraction.Press,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = node.t
        // Nothing is emitted when node.t is null.
        if (source != null) {
            source.emit(PressInteraction.Cancel(press))
        }
    }
}
