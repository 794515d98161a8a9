/*
 * Resolves secondary-button colors from PremierTheme.colorScheme with the same state mapping as
 * ReactionButtonColors. Only the pressed colors differ: a stateFocus background, with icon and
 * text equal to the Active icon and text colors. Each getter reads the theme and so must run
 * inside composition.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

/**
 * Declaring the object immutable lets Compose treat it as stable and skip recomposing callers that
 * receive the same instance.
 */
@Immutable
internal object SecondaryButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.stateActive
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            // Skeleton reuses the disabled fill. It is the only state-dependent getter here that
            // returns a color for Skeleton.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // Throws IllegalStateException for Skeleton, so renderers must not draw text in that
            // state.
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
            // Also throws for Skeleton. Only background() and skeletonEffect() are usable for a
            // skeleton.
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        // Pressed colors take no state argument, so they are the same whatever state the button is
        // in.
        return PremierTheme.colorScheme.stateFocus
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedIcon(): Color {
        return PremierTheme.colorScheme.iconContrast
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    override fun skeletonEffect(): Color {
        // stateActive shimmers over the stateDisabled skeleton background.
        return PremierTheme.colorScheme.stateActive
    }
}
