/*
 * Supplies the colors of each snackbar part from the current PremierTheme color scheme; every
 * getter is a read-only composable, so it must be called during composition.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object SnackbarColors {

    @Composable
    @ReadOnlyComposable
    fun background(): Color = PremierTheme.colorScheme.bgTertiary

    @Composable
    @ReadOnlyComposable
    fun iconTint(): Color = PremierTheme.colorScheme.iconPrimary

    @Composable
    @ReadOnlyComposable
    fun shadowColor(): Color = PremierTheme.colorScheme.depth2Shadow

    /**
     * Secondary text gets the scheme's secondary text color; otherwise it uses the same text color
     * that title() returns.
     */
    @Composable
    @ReadOnlyComposable
    fun text(isSecondary: Boolean): Color = if (isSecondary) {
        PremierTheme.colorScheme.textSecondary
    } else {
        PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    fun title(): Color = PremierTheme.colorScheme.text
}
