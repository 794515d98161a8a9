/*
 * Gives the secondary-tone link colors for each state from the active PremierTheme scheme. Unlike
 * AddLinkColors and BasicLinkColors, it also overrides underlineColor, with a fixed color that
 * ignores state.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object SecondaryLinkColors : LinkColors {
    @Composable
    override fun textColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.textSecondary
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // Skeleton has no text or icon to tint, so both this method and iconColor throw for
            // it.
            LinkProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    override fun iconColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.iconSecondary
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.disabledIconColor
            LinkProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }

    /**
     * It returns the same color in every state, including Skeleton, so unlike the other two
     * methods it never throws.
     */
    @Composable
    override fun underlineColor(): Color = PremierTheme.colorScheme.iconQuaternary
}
