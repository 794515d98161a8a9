/*
 * Maps top navigation bar colours onto PremierTheme's colour scheme through read-only composable
 * functions, so callers must be in composition and receive the current theme's colours.
 */
package one.premier.ui.mobile.widgets.topnavigationbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object TopNavBarColors {
    @Composable
    @ReadOnlyComposable
    fun icon(): Color = PremierTheme.colorScheme.iconContrast

    @Composable
    @ReadOnlyComposable
    fun profileIconBackground(): Color = PremierTheme.colorScheme.bgQuaternary
}
