/*
 * Maps a button's state to colors read from PremierTheme.colorScheme for the reaction style.
 * Background, text and icon depend on ButtonProperties.State, while the pressed and skeleton
 * shimmer colors are fixed. Every getter reads the current theme, so it must be called during
 * composition.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

internal object ReactionButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color {
        // Skeleton shares the disabled background, so a placeholder has the same fill as a
        // disabled button.
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.stateActive
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // A skeleton draws no text, so asking for this color throws IllegalStateException;
            // callers must branch on Skeleton before calling.
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
            // Throws the same way as text(), so icon color must not be requested for Skeleton.
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        return PremierTheme.colorScheme.controlPrimary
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
        // The shimmer over the stateDisabled skeleton fill uses stateActive, the Active background
        // color.
        return PremierTheme.colorScheme.stateActive
    }

}
