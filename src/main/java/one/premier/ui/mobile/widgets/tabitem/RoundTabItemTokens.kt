/*
 * Sets the sizes of round tab items: the same 40 dp height, 106 dp skeleton width and buttonSmall
 * text as the primary tokens, plus a 60 dp corner radius, which is more than half the height.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

internal object RoundTabItemTokens : TabItemTokens {
    override val cornerRadius: Dp = 60.dp
    override val height: Dp = 40.dp
    override val skeletonWidth: Dp = 106.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle =
        PremierTheme.typography.buttonSmall
}
