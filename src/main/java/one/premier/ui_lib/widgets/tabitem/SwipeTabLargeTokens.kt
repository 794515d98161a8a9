/*
 * Supplies the size, shape, padding and text style for the large swipe tab, replacing the shared
 * defaults for corner radius and both paddings while keeping the indicator defaults.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme

internal object SwipeTabLargeTokens : TabItemTokens {
    override val height: Dp = 38.dp

    override val skeletonWidth: Dp = 79.dp

    override val cornerRadius: Dp = 60.dp

    override val paddingHorizontal: Dp
        get() = 4.dp

    override val paddingVertical: Dp
        get() = 4.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        // Read from the theme on each call rather than stored, so it follows the current theme.
        return PremierTheme.typography.buttonMedium
    }
}
