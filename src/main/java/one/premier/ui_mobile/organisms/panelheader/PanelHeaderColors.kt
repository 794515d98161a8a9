/*
 * Reads the header's background gradient and logo tint from the theme's colour scheme. Both
 * functions only read theme values, which is why they are marked ReadOnlyComposable.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object PanelHeaderColors {
    @Composable
    @ReadOnlyComposable
    fun background(): Brush = PremierTheme.colorScheme.bgHeaderGradient2

    @Composable
    @ReadOnlyComposable
    fun logo(): Color = PremierTheme.colorScheme.iconPrimary
}
