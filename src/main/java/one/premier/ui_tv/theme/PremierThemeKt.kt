/*
 * Wraps content in the theme. The colour scheme is always dark, while typography defaults to the
 * enclosing LocalTypography, so a nested call with no argument keeps the outer typography.
 */
@file:JvmName("PremierThemeKt")

package one.premier.ui_tv.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui_core.tokens.color.darkColorScheme
import one.premier.ui_core.tokens.color.localColorScheme
import one.premier.ui_tv.tokens.typography.LocalTypography
import one.premier.ui_tv.tokens.typography.Typography

@Composable
fun PremierTheme(
    typography: Typography = PremierTheme.typography,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localColorScheme provides darkColorScheme,
        LocalTypography provides typography,
        content = content
    )
}
