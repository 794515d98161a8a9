/*
 * Supplies the size, shape, padding and text style for the small swipe tab, with the same radius
 * and paddings as the large one.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme

internal object SwipeTabSmallTokens : TabItemTokens {
    /**
     * 4.dp shorter than the large tab's 38.dp, and the skeleton shrinks from 79.dp to 71.dp.
     */
    override val height: Dp = 34.dp

    override val skeletonWidth: Dp = 71.dp

    override val cornerRadius: Dp = 60.dp

    override val paddingHorizontal: Dp
        get() = 4.dp

    override val paddingVertical: Dp
        get() = 4.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        return PremierTheme.typography.buttonSmall
    }
}
