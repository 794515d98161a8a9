/*
 * Supplies the large ghost tab item's 48.dp height, its 115.dp skeleton placeholder width and the
 * theme's medium button text style.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

object GhostLargeTokens : TabItemTokens {
    override val height: Dp = 48.dp

    override val skeletonWidth = 115.dp

    /**
     * It only reads the theme, so it is marked read-only for composition.
     */
    @ReadOnlyComposable
    @Composable
    override fun typography(): TextStyle =
        PremierTheme.typography.buttonMedium
}
