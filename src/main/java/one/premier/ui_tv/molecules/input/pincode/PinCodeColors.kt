/*
 * Picks theme colours for pin-code dots, validation text and the loading shimmer, all read from
 * PremierTheme.colorScheme.
 */
package one.premier.ui_tv.molecules.input.pincode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.theme.PremierTheme

internal object PinCodeColors {

    @Composable
    @ReadOnlyComposable
    fun dotColor(
        isFilled: Boolean,
        isValid: Boolean,
        state: PinCodeProperties.State,
    ): Color = when {
        // Branch order sets priority: Disabled beats everything, then an empty dot shows the
        // active colour even if invalid, and only a filled invalid dot shows error.
        state == PinCodeProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
        !isFilled -> PremierTheme.colorScheme.stateActive
        !isValid -> PremierTheme.colorScheme.error
        else -> PremierTheme.colorScheme.controlContrast
    }

    @Composable
    @ReadOnlyComposable
    fun validationColor(): Color = PremierTheme.colorScheme.error

    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color = PremierTheme.colorScheme.bgSecondary
}
