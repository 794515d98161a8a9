/*
 * Maps badge logo roles to colours from the current PremierTheme scheme. Because these functions
 * are read-only composables, they must be called during composition and follow theme changes.
 */
package one.premier.ui_mobile.molecules.badgelogo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object BadgeLogoColors {
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color = PremierTheme.colorScheme.bgBadge

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
