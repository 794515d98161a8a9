package one.premier.ui.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui.core.tokens.color.LocalColorScheme
import one.premier.ui.core.tokens.color.darkColorScheme
import one.premier.ui.mobile.colors.violetColorScheme

/**
 * Provides the colour scheme to [content]: the violet scheme when [useVioletMode] returns true,
 * the dark scheme otherwise.
 */
@Composable
fun ColoredTheme(
    useVioletMode: () -> Boolean,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorScheme provides if (useVioletMode()) violetColorScheme() else darkColorScheme(),
        content = content,
    )
}
