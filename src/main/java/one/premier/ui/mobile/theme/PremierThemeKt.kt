/*
 * Wraps content in ColoredTheme with the violet-mode lambda, then provides a Typography to it
 * through LocalTypography.
 */
@file:JvmName("PremierThemeKt")

package one.premier.ui.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui.mobile.typography.Typography
import one.premier.ui.mobile.typography.LocalTypography

@Composable
fun PremierTheme(
    useVioletMode: () -> Boolean,
    typography: Typography = PremierTheme.typography,
    content: @Composable () -> Unit,
) {
    ColoredTheme(useVioletMode = useVioletMode) {
        // By default this re-provides the typography already in scope, because the default
        // argument reads LocalTypography at the call site.
        CompositionLocalProvider(
            LocalTypography provides typography,
            content = content
        )
    }
}
