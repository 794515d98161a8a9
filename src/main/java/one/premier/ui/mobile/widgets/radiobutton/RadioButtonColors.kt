/*
 * Maps a radio button's state and type to theme colors for its inner dot, its border and a
 * skeleton placeholder. Each function reads PremierTheme.colorScheme, so it must run inside
 * composition. Both radioColor and borderColor branch on State first and check Type only for
 * Active and Disabled.
 */
package one.premier.ui.mobile.widgets.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object RadioButtonColors {

    @Composable
    @ReadOnlyComposable
    internal fun radioColor(
        state: RadioButtonProperties.State,
        type: RadioButtonProperties.Type
    ): Color {
        return when (state) {
            RadioButtonProperties.State.Active -> {
                // Only Filled gets a visible dot; every other type leaves it transparent, so only
                // the border shows.
                if (type == RadioButtonProperties.Type.Filled) {
                    PremierTheme.colorScheme.iconTertiary
                } else {
                    Color.Transparent
                }
            }

            RadioButtonProperties.State.Disabled -> {
                if (type == RadioButtonProperties.Type.Filled) {
                    PremierTheme.colorScheme.iconSecondary
                } else {
                    Color.Transparent
                }
            }

            // Loading ignores type, and borderColor returns transparent for it, so the dot's
            // disabled fill stands alone.
            RadioButtonProperties.State.Loading -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun borderColor(
        state: RadioButtonProperties.State,
        type: RadioButtonProperties.Type
    ): Color {
        return when (state) {
            RadioButtonProperties.State.Active -> {
                if (type == RadioButtonProperties.Type.Filled) {
                    PremierTheme.colorScheme.controlPrimary
                } else {
                    PremierTheme.colorScheme.border
                }
            }

            // Disabled keeps the plain border for every type, unlike Active, where Filled switches
            // to controlPrimary.
            RadioButtonProperties.State.Disabled -> PremierTheme.colorScheme.border
            RadioButtonProperties.State.Loading -> Color.Transparent
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeleton(): Color {
        // This is the same color radioColor gives the Loading dot.
        return PremierTheme.colorScheme.stateDisabled
    }
}
