/*
 * Supplies the theme colours for the numeric input, and picks the outline colour from the input's
 * state, validity and focus. Every colour is read from the PremierTheme colour scheme in the
 * current composition.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable

import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object NumericInputColors {
    @ReadOnlyComposable
    @Composable
    fun skeletonColor() = PremierTheme.colorScheme.bgSecondary

    /**
     * Checks run in order, so an invalid input shows the error stroke even when it is focused or
     * disabled. A focused Disabled input gets the focus colour. Calling this for Skeleton with
     * valid and unfocused input throws IllegalStateException through error().
     */
    @ReadOnlyComposable
    @Composable
    fun strokeColor(
        state: NumericInputProperties.State,
        isValid: Boolean,
        isFocused: Boolean
    ) =
        when {
            isValid.not() -> PremierTheme.colorScheme.error
            isFocused -> PremierTheme.colorScheme.controlPrimary
            state == NumericInputProperties.State.Disabled ->
                PremierTheme.colorScheme.controlSecondary

            state != NumericInputProperties.State.Skeleton ->
                PremierTheme.colorScheme.controlContrastDisabled

            else -> error("You don't need stroke color in skeleton state")
        }

    @ReadOnlyComposable
    @Composable
    fun textColor() = PremierTheme.colorScheme.text

    @ReadOnlyComposable
    @Composable
    fun validationTextColor() = PremierTheme.colorScheme.error
}
