/*
 * Binds a color scheme and typography to composition locals for a subtree, then runs the content
 * inside that scope.
 */
@file:JvmName("PremierThemeKt")

package one.premier.ui_lib.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import one.premier.ui_lib.tokens.ColorScheme
import one.premier.ui_lib.tokens.LocalColorScheme
import one.premier.ui_lib.tokens.Typography
import one.premier.ui_lib.tokens.localTypography

/**
 * The defaults read the currently provided values, so a nested call that overrides only one
 * argument keeps the outer theme's other value.
 */
@Composable
public fun PremierTheme(
    scheme: ColorScheme = PremierTheme.colorScheme,
    typography: Typography = PremierTheme.typography,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorScheme provides scheme,
        localTypography provides typography,
        content = content,
    )
}
