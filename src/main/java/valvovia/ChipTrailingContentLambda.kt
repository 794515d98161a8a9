/*
 * Serves as a composable lambda on an animated visibility scope, drawing trailing content centered
 * in a box from state built from the content and key.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.rememberRetainedState
import androidx.compose.material3.trailingContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class ChipTrailingContentLambda(
    val key: Long,
    val content: @Composable () -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val state = rememberRetainedState(trailingContent(content, key))

        Box(
            contentAlignment = Alignment.Center
        ) {
            // Nothing is drawn while the state holds null.
            state.value?.invoke()
        }
    }
}
