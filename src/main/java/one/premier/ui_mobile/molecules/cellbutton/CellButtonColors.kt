/*
 * Maps a cell button's disabled, pressed and checked flags to colors from
 * PremierTheme.colorScheme, read during composition. Each function tests its conditions in a fixed
 * priority: disabled first, then pressed, then checked.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

object CellButtonColors {

    @Composable
    @ReadOnlyComposable
    fun iconColor(
        disabled: Boolean,
        pressFlow: State<Boolean>?,
        checked: Boolean
    ): Color {
        return when {
            disabled -> PremierTheme.colorScheme.iconDisabled
            // Pressed outranks checked, so a checked icon drops to iconSecondary while held, the
            // same as the unchecked look. A null pressFlow counts as not pressed.
            pressFlow?.value == true -> PremierTheme.colorScheme.iconSecondary
            checked -> PremierTheme.colorScheme.iconPrimary
            else -> PremierTheme.colorScheme.iconSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textColor(
        disabled: Boolean,
        pressFlow: State<Boolean>?
    ): Color {
        return when {
            disabled -> PremierTheme.colorScheme.textTertiary
            pressFlow?.value == true -> PremierTheme.colorScheme.textSecondary
            else -> PremierTheme.colorScheme.text
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconContainerColor(
        disabled: Boolean,
        isPressed: State<Boolean>
    ): Color {
        return when {
            disabled -> PremierTheme.colorScheme.stateDisabled
            // Unlike the other functions, this one takes a non-null State, so callers must always
            // supply a press state.
            isPressed.value -> PremierTheme.colorScheme.stateFocus
            else -> PremierTheme.colorScheme.stateActive
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeleton(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
