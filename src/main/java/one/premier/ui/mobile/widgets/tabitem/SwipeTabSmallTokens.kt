/*
 * Sizes for the small swipe tab: it shares the large variant's padding and radius but uses a 34.dp
 * height, a 71.dp skeleton width and the theme's buttonSmall style.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

object SwipeTabSmallTokens : TabItemTokens {

    override val paddingVertical: Dp = 4.dp
    override val paddingHorizontal: Dp = 4.dp

    override val height: Dp = 34.dp
    override val cornerRadius: Dp = 60.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall

    override val skeletonWidth: Dp = 71.dp
}
