/*
 * Sizing for another tab item style: 44dp tall, which is 4dp more than the primary and round
 * styles, 106dp wide as a skeleton, and small button text.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

internal object SecondaryTokens : TabItemTokens {
    override val height: Dp = 44.dp
    override val skeletonWidth: Dp = 106.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall
}
