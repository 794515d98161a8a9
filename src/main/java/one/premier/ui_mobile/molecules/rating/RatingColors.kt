/*
 * Maps a star's pressed and active flags plus the rating state to PremierTheme colors for Star's
 * tint and the skeleton shimmer.
 */
package one.premier.ui_mobile.molecules.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object RatingColors {

    @Composable
    @ReadOnlyComposable
    fun ratingColor(
        focused: Boolean,
        enabled: Boolean,
        state: RatingProperties.State,
    ) = when {
        focused -> PremierTheme.colorScheme.controlFocus
        enabled && state == RatingProperties.State.Default -> PremierTheme.colorScheme.controlHover
        enabled && state == RatingProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
        !enabled && state == RatingProperties.State.Default -> PremierTheme.colorScheme.controlContrast
        !enabled && state == RatingProperties.State.Disabled -> PremierTheme.colorScheme.controlContrastDisabled
        else -> error("Invalid rating color state")
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor() = PremierTheme.colorScheme.bgSecondary

}
