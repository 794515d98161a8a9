/*
 * Exposes the design-system tokens as read-only composable properties, each reading its
 * composition local at the call site. The values come from the nearest provider, such as the
 * PremierTheme function.
 */
package one.premier.ui_mobile.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui_core.tokens.color.ColorScheme
import one.premier.ui_core.tokens.color.localColorScheme as LocalColorScheme
import one.premier.ui_mobile.legacy.typography.LegacyTypography
import one.premier.ui_mobile.legacy.typography.LocalLegacyTypography
import one.premier.ui_mobile.tokens.resolution.LocalResolution
import one.premier.ui_mobile.tokens.resolution.Resolution
import one.premier.ui_mobile.tokens.typography.LocalTypography
import one.premier.ui_mobile.tokens.typography.Typography

/**
 * Контейнер для дизайн-системы, предоставляющий доступ к токенам
 */
object PremierTheme {

    /**
     * Used as the default argument of the PremierTheme function, so a nested theme keeps the
     * enclosing typography unless one is passed.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    /**
     * The PremierTheme function does not provide this local, so the value comes from another
     * provider or the local's own default.
     */
    @Deprecated("По возможности используйте типографику из ДС3.1")
    val legacyTypography: LegacyTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalLegacyTypography.current

    /**
     * Throws outside a provider, because the default of LocalResolution calls error.
     */
    val resolution: Resolution
        @Composable
        @ReadOnlyComposable
        get() = LocalResolution.current

    /**
     * Inside the PremierTheme function this is always darkColorScheme.
     */
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current
}
