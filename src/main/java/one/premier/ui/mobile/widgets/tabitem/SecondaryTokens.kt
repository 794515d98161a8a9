/*
 * Sets the sizes of secondary tab items: 44 dp tall, 4 dp taller than primary tabs, with the same
 * 106 dp skeleton width and buttonSmall text.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

internal object SecondaryTokens : TabItemTokens {
    override val height = 44.dp
    override val skeletonWidth = 106.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        return PremierTheme.typography.buttonSmall
    }
}
