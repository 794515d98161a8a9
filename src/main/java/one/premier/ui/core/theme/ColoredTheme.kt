/*
 * Exposes the color scheme provided through LocalColorScheme at the current point of composition,
 * for reading inside composable code.
 */
package one.premier.ui.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui.core.tokens.color.ColorScheme
import one.premier.ui.core.tokens.color.LocalColorScheme

object ColoredTheme {

    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current
}
