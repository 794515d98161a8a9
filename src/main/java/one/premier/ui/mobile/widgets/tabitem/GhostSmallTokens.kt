/*
 * Matches the large ghost tokens except for a shorter 44.dp height; the skeleton width and text
 * style are the same.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

object GhostSmallTokens : TabItemTokens {
    override val height: Dp = 44.dp

    override val skeletonWidth = 115.dp

    /**
     * It only reads the theme, hence the read-only composable marking.
     */
    @ReadOnlyComposable
    @Composable
    override fun typography(): TextStyle =
        PremierTheme.typography.buttonMedium
}
