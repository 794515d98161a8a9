/*
 * Sets the fixed height, width, padding, icon size and text style for a tab bar item laid out
 * horizontally, fulfilling NavItemTokens.
 */
package one.premier.ui_mobile.organisms.tabbar.navitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

data object HorizontalNavItemTokens : NavItemTokens {
    override val height = 28.dp
    override val width = 86.dp
    override val padding = PaddingValues(horizontal = Padding.x2)
    /**
     * Extra token outside NavItemTokens, reachable only through this object.
     */
    val gap = Padding.x4
    override val iconSize = IconPlaceholderProperties.Size.DP24
    /**
     * Reads the theme, so it must be called from composable code.
     */
    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.body4
    val titleSkeletonWidth = 46.dp
}
