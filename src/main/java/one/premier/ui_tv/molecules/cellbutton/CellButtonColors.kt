/*
 * Maps the button's state and its live focus and press flags to theme colours for the container,
 * icon, label and skeleton. Each function reads from PremierTheme.colorScheme and is read-only
 * composable, so it can be called during composition without changing it.
 */
package one.premier.ui_tv.molecules.cellbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object CellButtonColors {

    @Composable
    @ReadOnlyComposable
    fun iconContainerBgColor(state: CellButtonProperties.State, isFocused: State<Boolean>): Color =
        when {
            // Disabled is checked first, so a disabled button keeps its disabled fill even while
            // it has focus.
            state == CellButtonProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            isFocused.value -> PremierTheme.colorScheme.controlPrimary
            else -> PremierTheme.colorScheme.stateActive
        }

    @Composable
    @ReadOnlyComposable
    fun iconContainerPressedColor(): Color = PremierTheme.colorScheme.controlFocus

    @Composable
    @ReadOnlyComposable
    fun iconColor(
        state: CellButtonProperties.State,
        isPressed: State<Boolean>,
        isFocused: State<Boolean>,
    ): Color {
        // The order of the checks matters. Disabled overrides both press and focus, and pressing
        // alone switches the icon to the tertiary colour just as focus does.
        return when {
            state == CellButtonProperties.State.Disabled -> {
                PremierTheme.colorScheme.iconQuaternary
            }

            isPressed.value || isFocused.value -> PremierTheme.colorScheme.iconTertiary

            else -> PremierTheme.colorScheme.iconContrast
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textColor(state: CellButtonProperties.State): Color {
        // The label ignores focus and press. It changes only between the disabled and enabled
        // states.
        return if (state == CellButtonProperties.State.Disabled) {
            PremierTheme.colorScheme.textTertiary
        } else {
            PremierTheme.colorScheme.textPrimary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
