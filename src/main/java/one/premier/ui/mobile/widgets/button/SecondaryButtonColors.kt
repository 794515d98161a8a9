/*
 * Maps each ButtonProperties.State of the secondary button to a color from
 * PremierTheme.colorScheme, as a stateless singleton implementing ButtonColors. Background, text
 * and icon colors switch on the state, while the pressed and skeleton colors take none. Every
 * getter is a read-only composable, so it must be called during composition under the theme.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object SecondaryButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.stateActive
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            // Skeleton shares the disabled background color.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // error() throws IllegalStateException here, so callers must not ask for text color
            // while the button is in Skeleton state.
            ButtonProperties.State.Skeleton -> throw error("You don't need text color in skeleton state")
        }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color =
        when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
            // Icons have no Skeleton color either and fail the same way.
            ButtonProperties.State.Skeleton -> throw error("You don't need icon color in skeleton state")
        }

    /**
     * Same theme color as the Active background.
     */
    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive

    /**
     * Pressed colors ignore state: text and icon keep their Active values and only the background
     * moves to stateFocus.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.stateFocus

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconContrast
}
