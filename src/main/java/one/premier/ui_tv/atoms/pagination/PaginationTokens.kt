/*
 * Fixed dp sizes for pagination indicators and their skeleton placeholder.
 */
package one.premier.ui_tv.atoms.pagination

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
object PaginationTokens {
    val SELECTED_WIDTH = 44.dp
    val DEFAULT_WIDTH = 8.dp
    val DEFAULT_HEIGHT = 8.dp
    /**
     * Width gained on selection: 44 − 8 = 36 dp.
     */
    val DIFF_SELECTED_UNSELECTED = SELECTED_WIDTH - DEFAULT_WIDTH
    val DEFAULT_WIDTH_SKELETON = 284.dp
}
