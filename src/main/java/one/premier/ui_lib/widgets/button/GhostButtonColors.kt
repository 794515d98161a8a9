/*
 * Supplies the theme colours for a ghost button, picking a colour for each button state. Its
 * background is transparent for Active and Disabled, so only the Skeleton state gets a fill. The
 * text and icon lookups throw for Skeleton, so callers may ask for them only in Active or
 * Disabled. Its pressed colours take no state.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

@Immutable
internal object GhostButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.text
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        // error() throws IllegalStateException, so asking for a text colour in Skeleton fails at
        // composition.
        ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive

    /**
     * Pressing keeps the transparent background. Pressed text and icon colours match the Active
     * ones, so a pressed ghost button looks the same as an active one.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> Color.Transparent
        ButtonProperties.State.Disabled -> Color.Transparent
        // Skeleton is the only state whose background is not transparent.
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
        // This throws like the text branch, so a skeleton button must not draw an icon tint.
        ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconContrast
}
