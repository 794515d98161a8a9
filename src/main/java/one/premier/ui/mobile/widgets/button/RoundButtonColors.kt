/*
 * Gives round buttons the same state colours as ReactionButtonColors, resolved from the current
 * PremierTheme scheme during composition. The pressed getters return exactly the Active
 * background, icon and text colours, so pressing a round button leaves its colours unchanged.
 * Skeleton supplies only a background and the stateActive effect colour, and icon or text lookups
 * for it throw.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object RoundButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color = when(state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.border
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.border
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
    }


    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color = when(state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
        // Throws IllegalStateException instead of returning a fallback colour, so callers must
        // check for Skeleton first.
        ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }


    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color = when(state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.text
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }


    /**
     * Equals the Active background (border), so no press highlight appears.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.border


    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconContrast


    /**
     * Matches the Active text colour, keeping pressed text identical to resting text.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text


    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive
}
