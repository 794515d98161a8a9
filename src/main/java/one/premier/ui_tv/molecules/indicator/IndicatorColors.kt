/*
 * Maps each `IndicatorProperties.Color` to a background color and a text color, plus one fixed
 * skeleton color. Every value comes from `PremierTheme.colorScheme`, so the results follow the
 * active theme and can only be read during composition.
 */
package one.premier.ui_tv.molecules.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object IndicatorColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(color: IndicatorProperties.Color): Color {
        // This `when` has no `else` branch, so every `Color` entry must be listed. Adding a new
        // entry fails to compile until it gets a background here.
        return when (color) {
            IndicatorProperties.Color.Blue -> PremierTheme.colorScheme.tooltip
            IndicatorProperties.Color.Dark -> PremierTheme.colorScheme.bgLight
            IndicatorProperties.Color.Green -> PremierTheme.colorScheme.success
            IndicatorProperties.Color.Orange -> PremierTheme.colorScheme.warning
            IndicatorProperties.Color.Red -> PremierTheme.colorScheme.error
            IndicatorProperties.Color.Yellow -> PremierTheme.colorScheme.controlPrimary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textColor(color: IndicatorProperties.Color): Color {
        return when (color) {
            // Only `Yellow` uses `textContrast`. Every other entry falls through `else` to
            // `textPrimary`, and so would any new entry.
            IndicatorProperties.Color.Yellow -> PremierTheme.colorScheme.textContrast
            else -> PremierTheme.colorScheme.textPrimary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
