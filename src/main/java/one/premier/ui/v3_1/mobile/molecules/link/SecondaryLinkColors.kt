/*
 * Supplies the secondary link palette from PremierTheme's color scheme. Default uses the secondary
 * text and icon roles, and Disabled uses the tertiary text and quaternary icon roles.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.v3_1.mobile.molecules.link.LinkProperties.State
import one.premier.ui.v3_1.mobile.theme.PremierTheme

internal object SecondaryLinkColors : LinkColors {
    @Composable
    @ReadOnlyComposable
    override fun textColor(state: State): Color {
        return when (state) {
            State.Default -> PremierTheme.colorScheme.textSecondary
            State.Disabled -> PremierTheme.colorScheme.textTertiary
            // Skeleton has no text color, and passing it throws IllegalStateException, so callers
            // must handle Skeleton before asking for colors.
            State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun iconColor(state: State): Color {
        return when (state) {
            State.Default -> PremierTheme.colorScheme.iconSecondary
            State.Disabled -> PremierTheme.colorScheme.iconQuaternary
            // Skeleton throws here as well, matching textColor.
            State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }
}
