/*
 * Installs the mobile theme by providing the color scheme, typography and resolution composition
 * locals to its content. The color scheme is fixed to darkColorScheme, and typography defaults to
 * the current value.
 */
@file:JvmName("PremierThemeKt")

package one.premier.ui_mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui_core.tokens.color.localColorScheme as LocalColorScheme
import one.premier.ui_core.tokens.color.darkColorScheme
import one.premier.ui_mobile.tokens.resolution.LocalResolution
import one.premier.ui_mobile.tokens.resolution.calculateResolution
import one.premier.ui_mobile.tokens.typography.LocalTypography
import one.premier.ui_mobile.tokens.typography.Typography

/**
 * Тема [PremierTheme] для Мобильной платформы. Тёмная тема зафиксирована
 */
@Composable
fun PremierTheme(
    typography: Typography = PremierTheme.typography,
    content: @Composable () -> Unit,
) {
    // Resolution is recalculated from the current configuration whenever this recomposes, so
    // content sees a new bucket after the screen width changes.
    CompositionLocalProvider(
        LocalColorScheme provides darkColorScheme,
        LocalTypography provides typography,
        LocalResolution provides calculateResolution(),
        content = content
    )
}
