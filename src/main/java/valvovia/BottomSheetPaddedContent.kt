/*
 * Wraps a composable content lambda so that invoking it renders that content with only a bottom
 * padding of the given height.
 */
package valvovia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class BottomSheetPaddedContent(
    private val content: @Composable (paddingValues: PaddingValues) -> Unit,
    private val bottomPadding: Dp,
) {
    @Composable
    operator fun invoke() {
        content(PaddingValues(bottom = bottomPadding))
    }
}
