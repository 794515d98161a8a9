/*
 * Supplies the overlay background color, read from the ColoredTheme color scheme during
 * composition without writing composition state.
 */
package one.premier.ui_tv.atoms.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui_core.theme.ColoredTheme

@Immutable
internal object OverlayColors {
    @Composable
    @ReadOnlyComposable
    fun background() = ColoredTheme.colorScheme.bgTVPleerDark
}
