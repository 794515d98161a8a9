/*
 * Gives the text and icon colors for one link style by state, read from the active PremierTheme
 * scheme. The Disabled colors are the same textTertiary and disabledIconColor that AddLinkColors
 * and SecondaryLinkColors use.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object BasicLinkColors : LinkColors {
    @Composable
    override fun textColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.text
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // This throws because a skeleton link shows neither text nor icon, so both methods
            // need the caller to handle Skeleton before asking for a color.
            LinkProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    override fun iconColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.defaultIconColor
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.disabledIconColor
            LinkProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }
}
