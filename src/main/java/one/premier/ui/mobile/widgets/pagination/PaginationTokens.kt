/*
 * Groups the pagination item's dimensions and text settings. The typography function reads the
 * theme, so it can only be called from composable code.
 */
package one.premier.ui.mobile.widgets.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui.mobile.theme.PremierTheme

internal object PaginationTokens {
    const val MAX_LINES = 1

    val size: Dp = 48.dp
    val radius: Dp = 12.dp

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle = PremierTheme.typography.h4
}
