/*
 * Supplies colors for the transparent button style, taking backgrounds from the translucent state
 * palette. Icon and text colors for each state come from what ButtonColors supplies.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object TransparentButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.stateActiveTransparent
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabledTransparent
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
    }

    @Composable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.stateActiveTransparent

    @Composable
    override fun pressedIcon(): Color = PremierTheme.colorScheme.iconSecondary

    @Composable
    override fun pressedText(): Color = PremierTheme.colorScheme.textSecondary
}
