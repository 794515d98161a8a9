/*
 * Gives composables one place to read the ColorScheme currently provided through localColorScheme.
 */
package one.premier.ui_core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui_core.tokens.color.ColorScheme
import one.premier.ui_core.tokens.color.localColorScheme

object ColoredTheme {

    val colorScheme: ColorScheme
        /**
         * Marked read-only because the getter only reads a composition local and writes nothing to
         * the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = localColorScheme.current
}
