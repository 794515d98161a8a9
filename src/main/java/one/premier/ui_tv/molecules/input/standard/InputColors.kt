/*
 * Maps an input field's state and flags to colors from the current PremierTheme color scheme, so
 * every part of the field takes its colors from one place. Each function is a read-only
 * composable: it can only be called during composition and reads the theme without adding groups.
 * Only the Disabled state changes the background, icon, placeholder and text; every other state
 * shares the active colors.
 */
package one.premier.ui_tv.molecules.input.standard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import one.premier.ui_tv.theme.PremierTheme

@Stable
object InputColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(state: InputProperties.State): Color =
        when (state) {
            InputProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            else -> PremierTheme.colorScheme.stateActive
        }

    /**
     * Invalid input takes priority over idle: isValid=false with isIdle=true still gives error.
     * Valid and idle gives border; valid and not idle gives borderActive.
     */
    @Composable
    @ReadOnlyComposable
    fun borderColor(isIdle: Boolean, isValid: Boolean): Color =
        if (isValid.not()) {
            PremierTheme.colorScheme.error
        } else if (isIdle) {
            PremierTheme.colorScheme.border
        } else {
            PremierTheme.colorScheme.borderActive
        }

    /**
     * Returns a tint filter for an image rather than a raw Color.
     */
    @Composable
    @ReadOnlyComposable
    fun iconColor(state: InputProperties.State): ColorFilter =
        ColorFilter.tint(
            when (state) {
                InputProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
                else -> PremierTheme.colorScheme.iconContrast
            }
        )

    @ReadOnlyComposable
    @Composable
    fun labelColor(): Color =
        PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun placeholderColor(state: InputProperties.State): Color =
        when (state) {
            InputProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            else -> PremierTheme.colorScheme.textSecondary
        }

    @ReadOnlyComposable
    @Composable
    fun shimmerColor(): Color =
        PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    fun textColor(state: InputProperties.State): Color =
        when (state) {
            InputProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            else -> PremierTheme.colorScheme.text
        }

    @ReadOnlyComposable
    @Composable
    fun validationColor(): Color =
        PremierTheme.colorScheme.error
}
