package one.premier.ui.v3_1.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui.v3_1.core.tokens.color.LocalColorScheme
import one.premier.ui.v3_1.core.tokens.color.darkColorScheme
import one.premier.ui.v3_1.mobile.tokens.colors.violetColorScheme

/**
 * Provides the v3.1 colour scheme to [content]: the violet scheme when [useVioletMode] returns
 * true, the dark scheme otherwise.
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
