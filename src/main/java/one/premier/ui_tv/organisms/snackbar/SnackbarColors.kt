/*
 * Supplies the snackbar's background and title colors from the current PremierTheme color scheme.
 * Both are read-only composables, so they can only be called during composition and follow theme
 * changes.
 */
package one.premier.ui_tv.organisms.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object SnackbarColors {
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color = PremierTheme.colorScheme.bgTertiary

    @Composable
    @ReadOnlyComposable
    fun titleColor(): Color = PremierTheme.colorScheme.text
}
