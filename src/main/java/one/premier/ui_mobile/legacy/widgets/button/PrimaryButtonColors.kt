/*
 * Maps button states to theme colours for the primary button style, as a stateless singleton. Each
 * lookup reads PremierTheme.colorScheme inside a composable, so results follow the current theme;
 * the Skeleton background comes from rememberSkeletonEffectColor.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object PrimaryButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.controlPrimary
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            ButtonProperties.State.Skeleton -> rememberSkeletonEffectColor()
        }

    @Composable
    override fun text(state: ButtonProperties.State): Color =
        when (state) {
            // Active and Disabled share text and icon colours, so here the disabled look comes
            // from the controlDisabled background alone.
            ButtonProperties.State.Active -> PremierTheme.colorScheme.textContrast
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textContrast
            // error throws IllegalStateException, so callers must not ask for text or icon colours
            // in Skeleton state.
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }

    @Composable
    override fun icon(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconTertiary
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconTertiary
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }

    /**
     * On press, controlFocus replaces the controlPrimary background, while the text and icon
     * colours match the Active ones.
     */
    @Composable
    override fun pressedBackground(): Color =
        PremierTheme.colorScheme.controlFocus

    @Composable
    override fun pressedText(): Color =
        PremierTheme.colorScheme.textContrast

    @Composable
    override fun pressedIcon(): Color =
        PremierTheme.colorScheme.iconTertiary

    @Composable
    override fun skeletonEffect(): Color =
        PremierTheme.colorScheme.stateActive
}
