/*
 * Supplies ButtonColors for the reaction button style as a stateless singleton, resolving every
 * colour from PremierTheme.colorScheme at composition. Active and Disabled differ only in text and
 * icon colour, while pressing switches to a filled, contrasting look.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object ReactionButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color =
        when (state) {
            // The background is the same border token in Active and Disabled, so only the text and
            // icon colours mark the disabled state.
            ButtonProperties.State.Active -> PremierTheme.colorScheme.border
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.border
            ButtonProperties.State.Skeleton -> rememberSkeletonEffectColor()
        }

    @Composable
    override fun text(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }

    @Composable
    override fun icon(state: ButtonProperties.State): Color =
        when (state) {
            // The Active icon uses warning rather than an icon token, so it stands out from the
            // text colour.
            ButtonProperties.State.Active -> PremierTheme.colorScheme.warning
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }

    /**
     * A press swaps the border background for controlPrimary, and text and icon switch to contrast
     * and tertiary colours to stay readable on it.
     */
    @Composable
    override fun pressedBackground(): Color =
        PremierTheme.colorScheme.controlPrimary

    @Composable
    override fun pressedIcon(): Color =
        PremierTheme.colorScheme.iconTertiary

    @Composable
    override fun pressedText(): Color =
        PremierTheme.colorScheme.textContrast

    @Composable
    override fun skeletonEffect(): Color =
        PremierTheme.colorScheme.stateActive
}
