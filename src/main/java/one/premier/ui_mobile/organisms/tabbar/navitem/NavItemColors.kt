/*
 * Picks tab bar item colours from the current theme, choosing primary or secondary text and icon
 * colours by selection state.
 */
package one.premier.ui_mobile.organisms.tabbar.navitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

object NavItemColors {

    /**
     * The lambda is invoked on each call, so the colour follows whatever state it reads.
     */
    @Composable
    @ReadOnlyComposable
    fun text(isSelected: () -> Boolean): Color = if (isSelected())
        PremierTheme.colorScheme.text else PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun icon(isSelected: () -> Boolean): Color = if (isSelected())
        PremierTheme.colorScheme.iconPrimary else PremierTheme.colorScheme.iconSecondary

    @Composable
    @ReadOnlyComposable
    fun shimmer(): Color = PremierTheme.colorScheme.bgSecondary
}
