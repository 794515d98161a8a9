/*
 * Maps each button state to a theme color for the primary style, reading PremierTheme.colorScheme
 * so the results follow the active theme. Every member is @Composable because the theme is read
 * from composition, so these can only be called inside a composable.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object PrimaryButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.controlPrimary
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
    }

    @Composable
    override fun icon(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.iconTertiary
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconDisabled
        // Skeleton makes the icon and text transparent, so only the bgSecondary block shows as a
        // loading placeholder.
        ButtonProperties.State.Skeleton -> Color.Transparent
    }

    @Composable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.controlFocus

    @Composable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconTertiary

    @Composable
    override fun pressedText(): Color = PremierTheme.colorScheme.textContrast

    @Composable
    override fun text(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.textContrast
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        ButtonProperties.State.Skeleton -> Color.Transparent
    }
}
