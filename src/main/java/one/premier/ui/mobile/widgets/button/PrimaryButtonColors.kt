/*
 * Maps each button state to the colors of the primary style: a filled control background, with
 * contrast-colored text and iconTertiary icons. The colors come from PremierTheme.colorScheme and
 * must be read during composition under that theme. Pressing swaps only the background, to
 * controlFocus. The Skeleton state defines only a background plus the effect color from
 * skeletonEffect, and icon or text throw for it.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object PrimaryButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.controlPrimary
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            // The skeleton background is stateDisabled, a different token from the controlDisabled
            // used by the Disabled state.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconTertiary
            // Active and Disabled share iconTertiary, so a disabled primary button is told apart
            // only by its controlDisabled background.
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconTertiary
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        // This is the only pressed color that differs from its Active value (controlPrimary);
        // pressedIcon and pressedText repeat the Active icon and text colors.
        return PremierTheme.colorScheme.controlFocus
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color {
        return PremierTheme.colorScheme.iconTertiary
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.textContrast
    }

    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color {
        return PremierTheme.colorScheme.stateActive
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.textContrast
            // The text stays textContrast in both states, matching the icon, which keeps text and
            // icon colors the same whether or not the button is enabled.
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textContrast
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }
}
