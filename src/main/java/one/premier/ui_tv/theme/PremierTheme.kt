/*
 * Gives access to the current theme's values through composition locals. Each getter returns
 * whatever the nearest provider supplied, such as the PremierTheme composable. The getters must be
 * read during composition, and ReadOnlyComposable marks them as reads that add no groups of their
 * own.
 */
package one.premier.ui_tv.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui_core.tokens.color.ColorScheme
import one.premier.ui_core.tokens.color.localColorScheme
import one.premier.ui_tv.legacy.typography.LegacyTypography
import one.premier.ui_tv.legacy.typography.LocalLegacyTypography as localLegacyTypography
import one.premier.ui_tv.tokens.typography.Typography
import one.premier.ui_tv.tokens.typography.LocalTypography

object PremierTheme {

    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = localColorScheme.current

    /**
     * The typography getter below reads from a different local, so callers that move off this one
     * will not see the same values.
     */
    @Deprecated("По возможности используйте типографику из ДС3.1")
    val legacyTypography: LegacyTypography
        @Composable
        @ReadOnlyComposable
        get() = localLegacyTypography.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

}
