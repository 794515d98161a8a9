/*
 * Maps a radio button's state and selection to theme colors for its dot, border and skeleton
 * shimmer, read from the theme inside a composition.
 */
package one.premier.ui_tv.atoms.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object RadioButtonColors {

    @Composable
    @ReadOnlyComposable
    fun radioColor(state: RadioButtonProperties.State, selected: Boolean = false): Color {
        // Unselected buttons show no dot; a selected disabled one uses the muted quaternary
        // background.
        return when (state) {
            RadioButtonProperties.State.Default -> if (selected) PremierTheme.colorScheme.controlPrimary else Color.Transparent
            RadioButtonProperties.State.Disabled -> if (selected) PremierTheme.colorScheme.bgQuaternary else Color.Transparent
            // Skeleton draws no dot regardless of selection.
            RadioButtonProperties.State.Skeleton -> Color.Transparent
        }
    }

    @Composable
    @ReadOnlyComposable
    fun borderColor(state: RadioButtonProperties.State, selected: Boolean): Color {
        // Unselected default buttons get the icon-contrast border; disabled ones ignore selection.
        return when (state) {
            RadioButtonProperties.State.Default -> if (selected) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.iconContrast
            RadioButtonProperties.State.Disabled -> PremierTheme.colorScheme.bgQuaternary
            RadioButtonProperties.State.Skeleton -> Color.Transparent
        }
    }

    /**
     * Background for the skeleton shimmer, whose dot and border are both transparent.
     */
    @Composable
    @ReadOnlyComposable
    fun shimmerBg(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
