/*
 * Maps PremierTheme colors to the numeric input's parts, read during composition; only the stroke
 * color depends on the input's state.
 */
package one.premier.ui_tv.molecules.input.numeric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import one.premier.ui_tv.theme.PremierTheme

/**
 * Contains the color resolution logic for the component.
 */
@Stable
internal object NumericInputColors {

    @Composable
    @ReadOnlyComposable
    fun shimmerColor() = PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    fun textColor() = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    fun validationColor() = PremierTheme.colorScheme.error

    @Composable
    @ReadOnlyComposable
    fun strokeColor(state: NumericInputProperties.State, isValid: Boolean, isFocused: Boolean) = when {
        // The checks run in order, so Disabled wins over an invalid value and an invalid value
        // wins over focus: disabled and invalid gives controlSecondary, while enabled, invalid and
        // focused gives error.
        state == NumericInputProperties.State.Disabled -> PremierTheme.colorScheme.controlSecondary
        !isValid -> PremierTheme.colorScheme.error
        isFocused -> PremierTheme.colorScheme.controlPrimary
        else -> PremierTheme.colorScheme.controlContrastDisabled
    }
}
