/*
 * Supplies the theme colours for a filled primary button, picking a colour for each button state.
 * Active and Disabled use the same text and icon colours, so only the background tells them apart.
 * As with the other palettes, text and icon lookups throw for Skeleton. Pressed colours take no
 * state and change only the background.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

@Immutable
internal object PrimaryButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.controlPrimary
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
        // Skeleton takes the same stateDisabled fill as the ghost palette. It also shares the
        // stateActive skeleton effect.
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.textContrast
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textContrast
        // Calling this with Skeleton throws IllegalStateException instead of returning a colour.
        ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Active -> PremierTheme.colorScheme.iconTertiary
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconTertiary
        // This throws for Skeleton just like text().
        ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive

    /**
     * controlFocus replaces controlPrimary while the button is pressed. Text and icon keep their
     * Active colours.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.controlFocus

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.textContrast

    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconTertiary
}
