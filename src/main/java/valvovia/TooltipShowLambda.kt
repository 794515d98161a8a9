/*
 * Coroutine body that shows a tooltip. Variant 0 calls show() with its default mutate priority,
 * and any other variant uses MutatePriority.UserInput.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

class TooltipShowLambda(
    private val tooltipState: TooltipState,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> tooltipState.show()
            else -> tooltipState.show(MutatePriority.UserInput)
        }
    }
}
