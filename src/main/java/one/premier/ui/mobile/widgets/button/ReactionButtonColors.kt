/*
 * Maps each button state, and the pressed look, to a colour from the current PremierTheme scheme
 * for reaction buttons. Every getter is a read-only composable, so it must be called during
 * composition and reads the scheme of the surrounding theme. Active and Disabled share the border
 * background and differ only in icon and text tones. Skeleton has only a background and an effect
 * colour, and asking for its icon or text colour throws.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

internal object ReactionButtonColors : ButtonColors {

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
        // Throws IllegalStateException, so callers must not draw icons while the state is
        // Skeleton.
        ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }


    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color = when(state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.text
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        // Throws here too, so any text inside a skeleton button must be skipped, not tinted.
        ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }


    /**
     * Pressing swaps the border background for controlPrimary and moves icon and text to other
     * tones, so a press shows a visible change.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.controlPrimary


    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconTertiary


    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.textContrast


    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive
}
