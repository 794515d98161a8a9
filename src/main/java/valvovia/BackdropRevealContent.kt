/*
 * Draws the caller's content inside a box padded at the bottom, then passes the stored offset
 * value, a remembered click action and a flag saying whether the backdrop is headed to Revealed to
 * a library call in the same box.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class BackdropRevealContent(
    private val padding: Dp,
    private val content: @Composable () -> Unit,
    private val stateOffset: Long,
    private val gesturesEnabled: Boolean,
    private val backdropState: BackdropScaffoldState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(bottom = padding)) {
            content()
            // Keyed on the gesture flag, state and scope, so the action object is rebuilt only
            // when one of those three changes between recompositions.
            val onClick = remember(gesturesEnabled, backdropState, scope) {
                ScrimDismissAction(gesturesEnabled, backdropState, scope, 1)
            }
            // Reads targetValue rather than currentValue, so the flag flips as soon as a reveal
            // animation starts instead of when it settles.
            val isBackLayerRevealed = backdropState.targetValue == BackdropValue.Revealed
            androidx.compose.material.c(stateOffset, onClick, isBackLayerRevealed)
        }
    }
}
