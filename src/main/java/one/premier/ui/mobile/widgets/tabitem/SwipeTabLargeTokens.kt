/*
 * Sizes for the large swipe tab: 4.dp padding and a 60.dp corner radius replace the interface
 * defaults. Height and skeleton width are 4.dp and 8.dp above the small variant.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

object SwipeTabLargeTokens : TabItemTokens {

    override val paddingVertical: Dp = 4.dp
    override val paddingHorizontal: Dp = 4.dp

    override val height: Dp = 38.dp
    override val cornerRadius: Dp = 60.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonMedium

    override val skeletonWidth: Dp = 79.dp
}
