/*
 * Maps indicator colour choices to theme colours for background, skeleton and text. Each function
 * only reads the current theme scheme, so it can be called inside composition without being a
 * restart point.
 */
package one.premier.ui_mobile.molecules.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object IndicatorColors {

    @ReadOnlyComposable
    @Composable
    fun backgroundColor(color: IndicatorProperties.Color): Color =
        when (color) {
            IndicatorProperties.Color.Green -> PremierTheme.colorScheme.success
            IndicatorProperties.Color.Blue -> PremierTheme.colorScheme.tooltip
            IndicatorProperties.Color.Orange -> PremierTheme.colorScheme.warning
            IndicatorProperties.Color.Red -> PremierTheme.colorScheme.error
            // Yellow uses the primary control colour rather than a status colour.
            IndicatorProperties.Color.Yellow -> PremierTheme.colorScheme.controlPrimary
            IndicatorProperties.Color.Dark -> PremierTheme.colorScheme.bgLight
        }

    @ReadOnlyComposable
    @Composable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary

    @ReadOnlyComposable
    @Composable
    fun textColor(color: IndicatorProperties.Color): Color =
        when {
            // Only Yellow switches to the contrast text colour, paired with its control-coloured
            // background; every other colour uses the normal text colour.
            color == IndicatorProperties.Color.Yellow -> PremierTheme.colorScheme.textContrast
            else -> PremierTheme.colorScheme.text
        }
}
