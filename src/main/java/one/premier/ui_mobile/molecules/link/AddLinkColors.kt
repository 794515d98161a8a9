/*
 * Resolves the text and icon colors for one link style from the current PremierTheme color scheme,
 * so the results follow whichever theme is active during composition.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object AddLinkColors : LinkColors {
    @Composable
    override fun textColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.textPrimary
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // A skeleton link draws no text or icon, so asking for either color here throws
            // IllegalStateException, and callers must branch on Skeleton first.
            LinkProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    override fun iconColor(state: LinkProperties.State): Color {
        return when (state) {
            LinkProperties.State.Default -> PremierTheme.colorScheme.iconPrimary
            LinkProperties.State.Disabled -> PremierTheme.colorScheme.disabledIconColor
            LinkProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }
}
