/*
 * Maps a button state to theme colors for the secondary button style. Each getter reads
 * PremierTheme.colorScheme during composition, so results follow whatever theme is current. Text
 * and icon have no Skeleton color and throw for it, so callers must branch on Skeleton before
 * asking for them. Pressed colors take no state and are picked apart from the state-based getters.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object SecondaryButtonColors : ButtonColors {
    @Composable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> {
                PremierTheme.colorScheme.text
            }
            // Asking for a text color in Skeleton throws IllegalStateException via error(), so a
            // Skeleton button must not draw text.
            ButtonProperties.State.Skeleton -> error("You don't need text color in skeleton state")
            ButtonProperties.State.Disabled -> {
                PremierTheme.colorScheme.textTertiary
            }
        }
    }

    @Composable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> {
                PremierTheme.colorScheme.iconContrast
            }
            ButtonProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
            ButtonProperties.State.Disabled -> {
                PremierTheme.colorScheme.iconSecondary
            }
        }
    }

    @Composable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> {
                PremierTheme.colorScheme.stateActive
            }
            // Skeleton and Disabled share the bgSecondary background, and only the text and icon
            // colors tell Disabled apart.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.bgSecondary
        }
    }

    /**
     * Pressed text and icon match the Active values, so pressing changes only the background, from
     * stateActive to stateFocus.
     */
    @Composable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    override fun pressedIcon(): Color {
        return PremierTheme.colorScheme.iconContrast
    }

    @Composable
    override fun pressedBackground(): Color {
        return PremierTheme.colorScheme.stateFocus
    }

    @Composable
    override fun skeletonEffect(): Color {
        // This is the same stateActive color used as the Active background.
        return PremierTheme.colorScheme.stateActive
    }
}
