/*
 * Supplies colors for the secondary button style: per-state backgrounds from the state palette
 * plus the pressed colors. Icon and text colors for each state are not overridden here, so they
 * come from what ButtonColors supplies.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object SecondaryButtonColors : ButtonColors {

    @Composable
    override fun background(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.stateActive
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
        ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
    }

    @Composable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.stateFocus

    @Composable
    override fun pressedIcon() = PremierTheme.colorScheme.iconContrast

    @Composable
    override fun pressedText() = PremierTheme.colorScheme.text
}
