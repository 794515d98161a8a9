package one.premier.ui.mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui.core.tokens.color.ColorScheme
import one.premier.ui.core.tokens.color.LocalColorScheme
import one.premier.ui.mobile.typography.Typography
import one.premier.ui.mobile.typography.LocalTypography

/**
 * mobile app theme. Store global tokens.
 */
object PremierTheme {
    /**
     * global color tokens under [colorScheme]
     */
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    /**
     * global text style tokens under [typography]
     */
    val typography: Typography
        /**
         * Same lookup as colorScheme. The typography parameter of the PremierTheme function
         * defaults to this, so nested themes inherit the outer typography.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
