/*
 * Supplies the spinner colour from the theme's primary icon colour, reading only the theme during
 * composition.
 */
package one.premier.ui_tv.atoms.spinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object SpinnerColors {
    @Composable
    @ReadOnlyComposable
    fun spinnerColor(): Color = PremierTheme.colorScheme.iconPrimary
}
