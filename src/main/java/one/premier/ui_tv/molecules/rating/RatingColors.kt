/*
 * Maps a star's focus, selection and state to a theme color, checking the branches in order so the
 * first match wins.
 */
package one.premier.ui_tv.molecules.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object RatingColors {

    @Composable
    @ReadOnlyComposable
    fun ratingColor(isFocused: Boolean, isSelected: Boolean, isInteractive: Boolean, state: RatingProperties.State): Color {
        return when {
            isFocused -> PremierTheme.colorScheme.controlFocus
            // Star passes isInteractive as state == Default, so in the Default state every
            // unfocused star gets controlPrimary, selected or not. For example, a Disabled,
            // unselected, unfocused star fails the next two branches and ends on
            // controlContrastDisabled.
            isSelected || (isInteractive && state == RatingProperties.State.Default) -> PremierTheme.colorScheme.controlPrimary
            isInteractive && state == RatingProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            !isInteractive && state == RatingProperties.State.Default -> PremierTheme.colorScheme.controlContrast
            !isInteractive && state == RatingProperties.State.Disabled -> PremierTheme.colorScheme.controlContrastDisabled
            else -> error("Invalid rating color state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
