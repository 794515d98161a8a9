/*
 * Chooses the pin code input's dot colour from its state and focus. It also exposes the skeleton
 * and validation colours from the theme.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui_mobile.theme.PremierTheme

internal object PinCodeInputColors {

    /**
     * Disabled is checked first, so a disabled input keeps its muted dot even while focused.
     * Otherwise, focus switches the dot from the active colour to the focus colour.
     */
    @ReadOnlyComposable
    @Composable
    fun dotColor(isFocused: Boolean, state: PinCodeInputProperties.State) = when {
        state == PinCodeInputProperties.State.Disabled -> PremierTheme.colorScheme.controlSecondary
        isFocused -> PremierTheme.colorScheme.stateFocus
        else -> PremierTheme.colorScheme.stateActive
    }

    @ReadOnlyComposable
    @Composable
    fun skeletonColor() = PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    fun validationTextColor() = PremierTheme.colorScheme.error
}
