/*
 * Declares the composition local that carries the active ColorScheme to composables, with a
 * placeholder scheme for callers that have no provider above them. Because it is static, providing
 * a new value recomposes the whole provided subtree rather than only the places that read it. The
 * JvmName annotation fixes the Java class name for these top-level declarations.
 */
@file:JvmName("ColorSchemeKt")

package one.premier.ui_core.tokens.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val localColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf {
    // This fallback is built only when nothing provides a scheme, and every color in it is
    // Color.Unspecified, so a missing provider yields unspecified colors instead of an error. The
    // arguments are positional and must stay in the constructor's parameter order. The group sizes
    // here (6, 6, 16, 19, 4, 5, 6, 1) equal the member counts of the matching token objects, so
    // adding a token means adding a slot at the same position.
    ColorScheme(
        // text
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // icons
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // controls
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // background
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Brush.verticalGradient(listOf(Color.Unspecified)),
        Brush.verticalGradient(listOf(Color.Unspecified)),
        Color.Unspecified,
        // system
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // dividers
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // states
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        // shadow
        Color.Unspecified,
    )
}
