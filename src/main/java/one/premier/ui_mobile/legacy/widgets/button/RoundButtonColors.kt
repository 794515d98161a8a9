/*
 * Provides ButtonColors for the round button style as a stateless singleton, reading tokens from
 * PremierTheme.colorScheme during composition. Its per-state colours match the reaction style.
 * Only its pressed colours differ.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object RoundButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        // Active and Disabled share the border background, so disabled is shown only through the
        // text and icon colours.
        ButtonProperties.State.Active -> PremierTheme.colorScheme.border
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.border
        ButtonProperties.State.Skeleton -> rememberSkeletonEffectColor()
    }

    @Composable
    override fun text(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.text
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        // Skeleton text and icon lookups throw IllegalStateException, so callers must not request
        // them in that state.
        ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }

    @Composable
    override fun icon(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.warning
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
        ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }

    /**
     * Pressed background and text reuse the Active tokens, so a press leaves the background
     * unchanged.
     */
    @Composable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.border

    @Composable
    override fun pressedText(): Color = PremierTheme.colorScheme.text

    /**
     * Only the icon changes on press, to iconContrast in place of the Active warning colour.
     */
    @Composable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconContrast

    @Composable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive
}
