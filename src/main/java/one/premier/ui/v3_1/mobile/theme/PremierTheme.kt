/*
 * Gives composables the current color scheme and typography by reading their CompositionLocals.
 * Both getters are read-only composables, so they must be called during composition and return
 * whatever the nearest provider supplies.
 */
package one.premier.ui.v3_1.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui.v3_1.core.tokens.color.ColorScheme
import one.premier.ui.v3_1.core.tokens.color.LocalColorScheme
import one.premier.ui.v3_1.mobile.tokens.typography.LocalTypography
import one.premier.ui.v3_1.mobile.tokens.typography.Typography

public object PremierTheme {

    public val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    public val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
