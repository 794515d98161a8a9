/*
 * Supplies the ghost button style's colours from the theme. Text, icon and background colours are
 * chosen by button state, and fixed colours cover the pressed look and the skeleton shimmer. Every
 * method is composable because it reads PremierTheme.colorScheme, so callers must invoke them
 * during composition.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

internal object GhostButtonColors : ButtonColors {
    @Composable
    override fun text(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.text

            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary

            // Skeleton draws no text, so asking for a text colour in that state throws
            // IllegalStateException; callers must check for Skeleton before calling.
            ButtonProperties.State.Skeleton -> {
                error("You don't need text color in skeleton state")
            }
        }
    }

    @Composable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            // Active and Disabled both stay transparent, so only the text and icon colours show
            // the difference; only Skeleton gets a fill.
            ButtonProperties.State.Active -> Color.Transparent

            ButtonProperties.State.Disabled -> Color.Transparent

            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgTertiary
        }
    }

    @Composable
    override fun icon(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Active -> PremierTheme.colorScheme.iconContrast

            ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconSecondary

            // Like text, icon throws for Skeleton because no icon is drawn in that state.
            ButtonProperties.State.Skeleton -> {
                error("You don't need icon color in skeleton state")
            }
        }
    }

    /**
     * Pressing looks the same as Active: the background stays transparent, and pressedText and
     * pressedIcon return the same theme colours that Active uses.
     */
    @Composable
    override fun pressedBackground(): Color {
        return Color.Transparent
    }

    @Composable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    override fun pressedIcon(): Color {
        return PremierTheme.colorScheme.iconContrast
    }

    @Composable
    override fun skeletonEffect(): Color {
        return PremierTheme.colorScheme.stateActive
    }
}
