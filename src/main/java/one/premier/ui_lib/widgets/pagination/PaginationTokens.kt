/*
 * Holds the fixed cell size, corner radius, line limit and heading text style shared by the
 * pagination item and its skeleton.
 */
package one.premier.ui_lib.widgets.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.tokens.typography.HeadingTokens

@Immutable
object PaginationTokens {
    val size = 48.dp
    val radius = 12.dp
    const val MAX_LINES = 1

    /**
     * Being read-only, this can be read during composition without adding a restart group.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle = HeadingTokens.h4
}
