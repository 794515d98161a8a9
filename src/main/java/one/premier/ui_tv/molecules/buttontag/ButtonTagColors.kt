/*
 * Maps a tag's focus and press flags plus its state to colors read from PremierTheme.colorScheme.
 * Each function is a read-only composable, so it can only be called during composition and only
 * reads theme values. Background, icon and text follow one rule: an active interaction flag wins,
 * then Default and Disabled pick their own color.
 */
package one.premier.ui_tv.molecules.buttontag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object ButtonTagColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(selected: Boolean, state: ButtonTagProperties.State): Color {
        // Example: a Default tag without focus gets stateActive, and with focus gets
        // controlPrimary whatever its state.
        return when {
            selected -> PremierTheme.colorScheme.controlPrimary
            state == ButtonTagProperties.State.Default -> PremierTheme.colorScheme.stateActive
            state == ButtonTagProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            else -> throw IllegalStateException("You don't need background color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconColor(pressed: Boolean, selected: Boolean, state: ButtonTagProperties.State): Color {
        return when {
            // Either flag being true returns iconTertiary before the state is looked at, so a
            // Disabled tag with an active flag shows the same tint as a Default one.
            pressed || selected -> PremierTheme.colorScheme.iconTertiary
            state == ButtonTagProperties.State.Default -> PremierTheme.colorScheme.iconContrast
            state == ButtonTagProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
            else -> throw IllegalStateException("You don't need icon color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textColor(pressed: Boolean, selected: Boolean, state: ButtonTagProperties.State): Color {
        return when {
            // Same precedence as iconColor: an active flag gives textContrast, otherwise Default
            // is textPrimary and Disabled is textTertiary.
            pressed || selected -> PremierTheme.colorScheme.textContrast
            state == ButtonTagProperties.State.Default -> PremierTheme.colorScheme.textPrimary
            state == ButtonTagProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            else -> throw IllegalStateException("You don't need text color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun pressedColor() = PremierTheme.colorScheme.controlFocus

    @Composable
    @ReadOnlyComposable
    fun shimmerColor() = PremierTheme.colorScheme.bgSecondary
}
