/*
 * Maps each link state to theme colors for the add link type: Default takes the primary icon and
 * text colors, Disabled takes the quaternary icon and tertiary text colors, and Skeleton has no
 * color.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.mobile.theme.PremierTheme

internal object AddLinkColors : LinkColors {
    @Composable
    @ReadOnlyComposable
    override fun iconColor(state: LinkProperties.State): Color = when (state) {
        LinkProperties.State.Default -> PremierTheme.colorScheme.iconPrimary
        LinkProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        // Asking for a Skeleton color throws IllegalStateException, so callers must handle the
        // Skeleton state before calling either color method.
        LinkProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun textColor(state: LinkProperties.State): Color = when (state) {
        LinkProperties.State.Default -> PremierTheme.colorScheme.textPrimary
        LinkProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        LinkProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }
}
