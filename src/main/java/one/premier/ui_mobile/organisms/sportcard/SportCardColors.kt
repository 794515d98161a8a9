/*
 * Supplies the card's background, skeleton and text colors from the current PremierTheme color
 * scheme. Each getter is a read-only composable, so it must be called during composition and
 * follows the active theme.
 */
package one.premier.ui_mobile.organisms.sportcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object SportCardColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color = PremierTheme.colorScheme.stateActive

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = PremierTheme.colorScheme.text
}
