/*
 * Declares the composition local that carries the color scheme, defaulting to darkColorScheme()
 * where no provider is set.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf {
    darkColorScheme()
}
