/*
 * Fixed sizing for one tab item style: 40dp tall, 106dp wide while shown as a skeleton, 10dp
 * vertical padding, and the theme's small button text.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

internal object PrimaryTokens : TabItemTokens {
    override val height: Dp = 40.dp
    override val skeletonWidth: Dp = 106.dp
    override val paddingVertical: Dp = 10.dp

    /**
     * Reads the current theme, so the text style follows theme changes.
     */
    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall
}
