/*
 * Exposes the active color scheme and typography by reading composition locals, so any composable
 * sees the values supplied by the nearest enclosing PremierTheme provider.
 */
package one.premier.ui_lib.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui_lib.tokens.ColorScheme
import one.premier.ui_lib.tokens.LocalColorScheme
import one.premier.ui_lib.tokens.Typography
import one.premier.ui_lib.tokens.localTypography

public object PremierTheme {

    public val colorScheme: ColorScheme
        /**
         * The getter only reads a composition local and never writes to the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    public val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current
}
