/*
 * Exposes the current ColorScheme to composables and falls back to darkColorScheme() when none is
 * provided.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { darkColorScheme() }
