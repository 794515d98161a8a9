/*
 * Supplies the tab bar background from the current theme's bg color, readable without creating a
 * composition group.
 */
package one.premier.ui_mobile.organisms.tabbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object TabBarColors {

    @Composable
    @ReadOnlyComposable
    fun background(): Color = PremierTheme.colorScheme.bg
}
