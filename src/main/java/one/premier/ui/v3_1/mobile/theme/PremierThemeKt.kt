/*
 * Wraps content in ColoredTheme, which receives useVioletMode, and inside it provides the given
 * typography through LocalTypography. Typography defaults to the value already in scope, so
 * leaving it out keeps the enclosing typography.
 */
@file:JvmName("PremierThemeKt")

package one.premier.ui.v3_1.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import one.premier.ui.v3_1.mobile.tokens.typography.LocalTypography
import one.premier.ui.v3_1.mobile.tokens.typography.Typography

@Composable
public fun PremierTheme(
    useVioletMode: () -> Boolean,
    typography: Typography = PremierTheme.typography,
    content: @Composable () -> Unit
) {
    ColoredTheme(useVioletMode) {
        CompositionLocalProvider(
            LocalTypography provides typography,
            content = content
        )
    }
}
