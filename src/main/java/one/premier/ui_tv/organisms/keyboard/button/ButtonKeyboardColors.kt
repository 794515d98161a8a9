/*
 * Maps a key's state and its active and focused flags to colors, reading the PremierTheme color
 * scheme during composition without changing any composition state. Each function is a stateless
 * lookup, so it returns the same color for the same inputs and theme.
 */
package one.premier.ui_tv.organisms.keyboard.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object ButtonKeyboardColors {

    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color =
        PremierTheme.colorScheme.bgSecondary

    /**
     * Inactive keys get no fill, so whatever is drawn behind the key stays visible.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(isActive: Boolean): Color = if (isActive) {
        PremierTheme.colorScheme.controlPrimary
    } else {
        Color.Transparent
    }

    /**
     * Takes no arguments, so the pressed shade is the same for every state and activity.
     */
    @Composable
    @ReadOnlyComposable
    fun pressedColor() = PremierTheme.colorScheme.controlFocus

    /**
     * The checks run in order: isActive or isFocused first, then Disabled. A focused disabled key
     * therefore still gets the contrast color.
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(
        state: KeyboardProperties.State,
        isActive: Boolean,
        isFocused: Boolean
    ): Color = if (isActive || isFocused) {
        PremierTheme.colorScheme.textContrast
    } else if (state == KeyboardProperties.State.Disabled) {
        PremierTheme.colorScheme.textTertiary
    } else {
        PremierTheme.colorScheme.textPrimary
    }

    // Заметьте - тут нет разметки isPressed
    @Composable
    @ReadOnlyComposable
    fun iconColor(
        state: KeyboardProperties.State,
        isActive: Boolean,
        isFocused: Boolean
    ): Color = if (isActive || isFocused) {
        PremierTheme.colorScheme.iconTertiary
    } else if (state == KeyboardProperties.State.Disabled) {
        PremierTheme.colorScheme.iconQuaternary
    } else {
        PremierTheme.colorScheme.iconContrast
    }

    /**
     * Unlike backgroundColor, an inactive enabled key gets bgSecondary here. Only Disabled falls
     * back to Transparent, and isActive still overrides Disabled.
     */
    @Composable
    @ReadOnlyComposable
    fun voiceInputBackground(state: KeyboardProperties.State, isActive: Boolean): Color =
        if (isActive) {
            PremierTheme.colorScheme.controlPrimary
        } else if (state == KeyboardProperties.State.Disabled) {
            Color.Transparent
        } else {
            PremierTheme.colorScheme.bgSecondary
        }

}
