/*
 * Maps the badge's two surfaces to theme colours: the optional backdrop uses the tertiary
 * background and the loading placeholder uses the secondary one. Both read PremierTheme, so they
 * must be called from composition.
 */
package one.premier.ui_tv.molecules.badgelogo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object BadgeLogoColors {
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color {
        return PremierTheme.colorScheme.bgTertiary
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
