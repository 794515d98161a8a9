/*
 * Maps a select control's selection, focus and State to colors from PremierTheme.colorScheme,
 * reading them during composition. Each when checks isSelected first, so a selected item gets its
 * selected color whatever its state. Focus is checked next where it is used, then State. An
 * unselected item whose state is neither Default nor Disabled makes these functions throw.
 */
package one.premier.ui_tv.molecules.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.molecules.select.SelectProperties.State
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object SelectColors {

    /**
     * Selection wins over state: a selected Disabled item still gets controlPrimary, while an
     * unselected item in any state other than Default or Disabled throws IllegalStateException.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        isSelected: Boolean,
        state: State
    ): Color =
        when {
            isSelected -> PremierTheme.colorScheme.controlPrimary
            state == State.Default -> PremierTheme.colorScheme.stateActive
            state == State.Disabled -> PremierTheme.colorScheme.stateDisabled
            else -> error("You don't need background color in skeleton state")
        }

    @Composable
    @ReadOnlyComposable
    fun iconColor(
        isSelected: Boolean,
        isFocused: Boolean,
        state: State
    ): Color =
        when {
            isSelected -> PremierTheme.colorScheme.iconTertiary
            // Focus changes the tint only for unselected Default items; a focused Disabled item
            // falls through to iconQuaternary.
            isFocused && state == State.Default -> PremierTheme.colorScheme.iconSecondary
            state == State.Default -> PremierTheme.colorScheme.iconContrast
            state == State.Disabled -> PremierTheme.colorScheme.iconQuaternary
            else -> error("You don't need icon color in skeleton state")
        }

    @Composable
    @ReadOnlyComposable
    fun optionTextColor(
        isSelected: Boolean,
        state: State
    ): Color =
        when {
            isSelected -> PremierTheme.colorScheme.textContrast
            state == State.Default -> PremierTheme.colorScheme.textPrimary
            state == State.Disabled -> PremierTheme.colorScheme.textTertiary
            else -> error("You don't need text color in skeleton state")
        }

    /**
     * Takes no inputs, so the pressed color ignores selection and state.
     */
    @Composable
    @ReadOnlyComposable
    fun pressedColor(): Color = PremierTheme.colorScheme.controlFocus

    /**
     * Like optionTextColor, but adds a focused tint, textSecondary, for unselected Default items;
     * selected and Disabled results match optionTextColor.
     */
    @Composable
    @ReadOnlyComposable
    fun selectOptionTextColor(
        isSelected: Boolean,
        isFocused: Boolean,
        state: State
    ): Color =
        when {
            isSelected -> PremierTheme.colorScheme.textContrast
            isFocused && state == State.Default -> PremierTheme.colorScheme.textSecondary
            state == State.Default -> PremierTheme.colorScheme.textPrimary
            state == State.Disabled -> PremierTheme.colorScheme.textTertiary
            else -> error("You don't need text color in skeleton state")
        }

    /**
     * Takes no state, so unlike the state-based color functions it never throws.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
