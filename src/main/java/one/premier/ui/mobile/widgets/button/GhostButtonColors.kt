/*
 * Maps each button state to the colors of the ghost style: the background is transparent when
 * active or disabled, and only the icon and text colors change between those two states. Every
 * value except the transparent ones is read from PremierTheme.colorScheme, so each function must
 * be called during composition under that theme; @ReadOnlyComposable marks them as reads only. The
 * Skeleton state has a background and an effect color but no content colors, and asking icon or
 * text for it throws.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object GhostButtonColors : ButtonColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> Color.Transparent
            ButtonProperties.State.Disabled -> Color.Transparent
            // Skeleton is the only state with a filled background, so the placeholder stays
            // visible although the ghost style is otherwise transparent.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary
            // error() throws IllegalStateException, so callers must not ask for content colors
            // while showing a skeleton.
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        // The pressed colors (transparent, iconContrast, text) equal the Active colors, so
        // pressing a ghost button changes none of these three colors.
        return Color.Transparent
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
        return PremierTheme.colorScheme.stateActive
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // Same rule as icon: no text is drawn in the skeleton state, so this throws.
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }
}
