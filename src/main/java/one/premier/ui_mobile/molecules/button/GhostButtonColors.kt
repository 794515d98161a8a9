/*
 * Theme colors for a ghost button. It has no background fill except in the skeleton placeholder,
 * and it shows a press by switching icon and text to secondary theme colors.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Цвета кнопки типа [ButtonProperties.Type.Ghost].
 */
internal object GhostButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color {
        return when (state) {
            ButtonProperties.State.Default -> Color.Transparent

            ButtonProperties.State.Disabled -> Color.Transparent

            // Skeleton is the only state with a visible fill, so the placeholder shape shows up.
            ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }

    @Composable
    override fun pressedBackground(): Color {
        // Pressing leaves the background transparent, so press feedback comes only from the icon
        // and text colors.
        return Color.Transparent
    }


    @Composable
    override fun pressedIcon(): Color {
        return PremierTheme.colorScheme.iconSecondary
    }

    @Composable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.textSecondary
    }

}
