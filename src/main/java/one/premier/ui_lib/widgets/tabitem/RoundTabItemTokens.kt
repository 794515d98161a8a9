/*
 * Sizing for a rounded tab item style: 40dp tall, 106dp wide as a skeleton, small button text, and
 * a corner radius.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

internal object RoundTabItemTokens : TabItemTokens {
    override val height: Dp = 40.dp
    override val skeletonWidth: Dp = 106.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall
    /**
     * 60dp is more than half of the 40dp height, which is 20dp.
     */
    override val cornerRadius: Dp = 60.dp
}
