/*
 * Chooses between a dialog layout and a subcompose layout by an integer kind, casting the untyped
 * content to the lambda shape each layout needs. The file-level suppression lets the code reach
 * declarations that are not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.DialogLayout

private class ComposableContentLambda4(
    private val modifier: Modifier,
    private val content: Function<*>,
    private val kind: Int
) {

    // Kind 0 lays out dialog content, any other kind a subcompose layout.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // The casts are unchecked, so a kind that does not match its content is not caught at
            // this line.
            0 -> DialogLayout(modifier, content as @Composable () -> Unit)
            else -> SubcomposeLayout(modifier, content as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
        }
    }
}
