/*
 * Exposes the color scheme of the nearest LocalColorScheme provider as a read-only composable
 * property, usable only inside composition.
 */
package one.premier.ui.v3_1.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui.v3_1.core.tokens.color.ColorScheme
import one.premier.ui.v3_1.core.tokens.color.LocalColorScheme

object ColoredTheme {

    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current
}
