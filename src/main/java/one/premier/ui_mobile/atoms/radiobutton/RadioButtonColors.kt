/*
 * Maps each state and selection to theme colors for the ring and the inner dot, which
 * RadioButtonImpl reads on every composition. Both functions only read PremierTheme.colorScheme.
 */
package one.premier.ui_mobile.atoms.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonProperties.State
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object RadioButtonColors {
    @Composable
    @ReadOnlyComposable
    internal fun dotColor(selected: Boolean, state: State): Color {
        return when (state) {
            State.Default -> if (selected) PremierTheme.colorScheme.controlPrimary else Color.Transparent
            State.Disabled -> if (selected) PremierTheme.colorScheme.border else Color.Transparent
            // Skeleton ignores selected and returns one fixed color.
            State.Skeleton -> PremierTheme.colorScheme.bgTertiary
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun borderColor(selected: Boolean, state: State): Color {
        return when (state) {
            State.Default -> if (selected) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.accent
            // A disabled ring has the same color whether or not the button is selected, so only
            // the dot shows the selection.
            State.Disabled -> PremierTheme.colorScheme.border
            State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }
}
