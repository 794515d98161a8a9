/*
 * Maps a simple button's type, state and focus or press flags to colors, reading only from
 * PremierTheme.colorScheme plus one fixed gradient, so nothing here writes composition state.
 * backgroundColor and iconColor check the flags first, then branch on type, then on state. The
 * last else in each covers every type other than Primary and Ghost. Both throw in Skeleton state
 * unless the focus or press check matched first, so callers must not ask them for skeleton colors.
 */
package one.premier.ui_tv.molecules.buttonsimple

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

/**
 * Holds no state; every value comes from the arguments and the current theme, so it is marked
 * immutable for Compose.
 */
@Immutable
object ButtonSimpleColors {

    /**
     * Returns a wrapper instead of a Color because one case needs a Brush. Focus wins over
     * everything, so a focused Skeleton button gets controlPrimary and does not throw. Example: a
     * Ghost button that is Disabled and not focused gets Color.Transparent.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        type: ButtonSimpleProperties.Type,
        state: ButtonSimpleProperties.State,
        isFocused: Boolean
    ): ButtonSimpleProperties.BackgroundColor {
        return if (isFocused) {
            ButtonSimpleProperties.BackgroundColor.ColorWrapper(
                PremierTheme.colorScheme.controlPrimary
            )
        } else if (type == ButtonSimpleProperties.Type.Primary) {
            when (state) {
                ButtonSimpleProperties.State.Default -> {
                    ButtonSimpleProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateActive)
                }
                ButtonSimpleProperties.State.Disabled -> {
                    ButtonSimpleProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateDisabled)
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    // error throws IllegalStateException, which surfaces during composition.
                    error("You don't need background color in skeleton state")
                }
            }
        } else if (type == ButtonSimpleProperties.Type.Ghost) {
            when (state) {
                ButtonSimpleProperties.State.Default, ButtonSimpleProperties.State.Disabled -> {
                    ButtonSimpleProperties.BackgroundColor.ColorWrapper(Color.Transparent)
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    error("You don't need background color in skeleton state")
                }
            }
        } else {
            // Reached for any type that is not Primary or Ghost; its Default case is the only one
            // that yields a brush.
            when (state) {
                ButtonSimpleProperties.State.Default -> {
                    // This gradient uses two fixed colors rather than theme values, so it does not
                    // follow colorScheme changes.
                    ButtonSimpleProperties.BackgroundColor.BrushWrapper(
                        Brush.horizontalGradient(
                            listOf(Color(0xFFFFD600), Color(0xFFFF7B00))
                        )
                    )
                }
                ButtonSimpleProperties.State.Disabled -> {
                    ButtonSimpleProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateDisabled)
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    error("You don't need background color in skeleton state")
                }
            }
        }
    }

    /**
     * Does not depend on type or state; backgroundColor takes no press flag, so the press look is
     * looked up separately here.
     */
    @Composable
    @ReadOnlyComposable
    fun pressedBackgroundColor(): Color {
        return PremierTheme.colorScheme.controlFocus
    }

    /**
     * Focus is checked before press, and both give iconTertiary. Example: a Primary button in
     * Default state gets iconTertiary when pressed and iconContrast when neither pressed nor
     * focused.
     */
    @Composable
    @ReadOnlyComposable
    fun iconColor(
        type: ButtonSimpleProperties.Type,
        state: ButtonSimpleProperties.State,
        isFocused: Boolean,
        isPressed: Boolean
    ): Color {
        return if (isFocused) {
            PremierTheme.colorScheme.iconTertiary
        } else if (isPressed) {
            PremierTheme.colorScheme.iconTertiary
        } else if (type == ButtonSimpleProperties.Type.Primary) {
            when (state) {
                ButtonSimpleProperties.State.Default -> {
                    PremierTheme.colorScheme.iconContrast
                }
                ButtonSimpleProperties.State.Disabled -> {
                    PremierTheme.colorScheme.iconQuaternary
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    error("You don't need icon color in skeleton state")
                }
            }
        } else if (type == ButtonSimpleProperties.Type.Ghost) {
            when (state) {
                ButtonSimpleProperties.State.Default -> {
                    PremierTheme.colorScheme.iconContrast
                }
                ButtonSimpleProperties.State.Disabled -> {
                    PremierTheme.colorScheme.iconQuaternary
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    error("You don't need icon color in skeleton state")
                }
            }
        } else {
            // For these types Default already uses iconTertiary, so focus and press leave the icon
            // color unchanged unless the state is Disabled.
            when (state) {
                ButtonSimpleProperties.State.Default -> {
                    PremierTheme.colorScheme.iconTertiary
                }
                ButtonSimpleProperties.State.Disabled -> {
                    PremierTheme.colorScheme.iconQuaternary
                }
                ButtonSimpleProperties.State.Skeleton -> {
                    error("You don't need icon color in skeleton state")
                }
            }
        }
    }

    /**
     * Like pressedBackgroundColor, this is a single theme color with no type or state input.
     */
    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
