/*
 * Resolves a button tag's colors from PremierTheme.colorScheme, given whether it is primary,
 * whether it is pressed and its ButtonTagProperties.State. Background and pressed background come
 * from separate functions, so the caller picks which one applies. Text and icon colors check the
 * pressed flag before the state. Skeleton gives a transparent background and icon.
 */
package one.premier.ui_mobile.molecules.buttontag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object ButtonTagColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(isPrimary: Boolean, state: ButtonTagProperties.State) =
        when (state) {
            ButtonTagProperties.State.Disabled -> if (isPrimary) {
                PremierTheme.colorScheme.controlDisabled
            } else {
                PremierTheme.colorScheme.stateDisabled
            }

            ButtonTagProperties.State.Default -> if (isPrimary) {
                PremierTheme.colorScheme.controlPrimary
            } else {
                PremierTheme.colorScheme.stateActive
            }

            // Skeleton paints no background, whatever isPrimary is.
            ButtonTagProperties.State.Skeleton -> Color.Transparent
        }

    @Stable
    @Composable
    fun textColor(isPressed: Boolean, isPrimary: Boolean, state: ButtonTagProperties.State) = when {
        // Pressed is checked before state, so a pressed Disabled tag gets the normal text color
        // instead of textTertiary.
        isPressed -> {
            if (isPrimary) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.text
        }

        else -> {
            // Skeleton falls into the else branch here, so its text keeps the normal color while
            // its icon becomes transparent.
            when (state) {
                ButtonTagProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                else -> if (isPrimary) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.text
            }
        }

    }

    /**
     * Takes no state, so the pressed background is the same for Disabled, Default and Skeleton
     * tags.
     */
    @Composable
    @ReadOnlyComposable
    fun pressedBackgroundColor(isPrimary: Boolean) =
        if (isPrimary) PremierTheme.colorScheme.controlFocus else PremierTheme.colorScheme.stateFocus

    @Stable
    @Composable
    fun iconColor(isPressed: Boolean, isPrimary: Boolean, state: ButtonTagProperties.State) =
        when {
            // These match the Default branch, so pressing an enabled tag leaves its icon color
            // unchanged.
            isPressed -> if (isPrimary) {
                PremierTheme.colorScheme.iconTertiary
            } else {
                PremierTheme.colorScheme.defaultIconColor
            }

            else -> when (state) {
                ButtonTagProperties.State.Disabled -> PremierTheme.colorScheme.disabledIconColor

                ButtonTagProperties.State.Default -> if (isPrimary) {
                    PremierTheme.colorScheme.iconTertiary
                } else {
                    PremierTheme.colorScheme.defaultIconColor
                }

                ButtonTagProperties.State.Skeleton -> Color.Transparent
            }
        }

}
