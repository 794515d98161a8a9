/*
 * Supplies the fixed size, padding, icon size and theme text style for a vertically laid-out
 * navigation item, implementing NavItemTokens as one shared data object.
 */
package one.premier.ui_mobile.organisms.tabbar.navitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

public data object VerticalNavItemTokens : NavItemTokens {

    override val height: Dp = Padding.x24
    override val width: Dp = 72.dp
    /**
     * Horizontal padding is zero, so the full 72 dp width goes to the content and only vertical
     * spacing is added.
     */
    override val padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = Padding.x1)
    override val iconSize: IconPlaceholderProperties.Size = IconPlaceholderProperties.Size.DP24

    /**
     * Reads only PremierTheme, so it can be read-only but must be called from composition.
     */
    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.body4
}
