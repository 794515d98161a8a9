/*
 * Maps a button's type, state, focus and press flags to the colours drawn from the current
 * PremierTheme colour scheme. The background, icon and text lookups all check the interaction
 * flags first: focus (and, for icon and text, press) returns one fixed theme colour before type or
 * state are examined. Otherwise the result comes from a nested choice, first on type and then on
 * state, with Primary, Ghost and every other type (the promo branch) handled separately. The
 * Skeleton state has no colour in any of these lookups and throws, unless a focus or press flag
 * has already returned a colour.
 */
package one.premier.ui_tv.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

/**
 * Holds no state. Every function only reads the theme, which is why each one is marked
 * ReadOnlyComposable and can be called only from composable code.
 */
@Immutable
internal object ButtonColors {

    /**
     * Returns a BackgroundColor wrapper rather than a Color, so callers must handle both
     * ColorWrapper and BrushWrapper. Focus is checked before state, so a focused Skeleton button
     * gets controlPrimary instead of throwing; only an unfocused Skeleton reaches the exception.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        type: ButtonProperties.Type,
        state: ButtonProperties.State,
        isFocused: Boolean
    ) = if (isFocused) {
        ButtonProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.controlPrimary)
    } else {
        when (type) {
            ButtonProperties.Type.Primary -> {
                when (state) {
                    ButtonProperties.State.Default -> {
                        ButtonProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateActive)
                    }

                    ButtonProperties.State.Disabled -> {
                        ButtonProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateDisabled)
                    }

                    ButtonProperties.State.Skeleton -> {
                        // Callers rendering a skeleton button must not ask for its background
                        // while it is unfocused, or composition fails with this exception.
                        throw IllegalStateException("You don't need background color in skeleton state")
                    }
                }
            }

            ButtonProperties.Type.Ghost -> {
                when (state) {
                    // Ghost buttons have no fill in either Default or Disabled, so focus is the
                    // only case that gives them a visible background.
                    ButtonProperties.State.Default -> ButtonProperties.BackgroundColor.ColorWrapper(Color.Transparent)
                    ButtonProperties.State.Disabled -> ButtonProperties.BackgroundColor.ColorWrapper(Color.Transparent)
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need background color in skeleton state")
                    }
                }
            }

            // Promo buttons
            else -> {
                when (state) {
                    // This is the only case that returns a BrushWrapper: a horizontal gradient
                    // across the two listed colours.
                    ButtonProperties.State.Default -> ButtonProperties.BackgroundColor.BrushWrapper(
                        Brush.horizontalGradient(listOf(Color(0xFFFFD600), Color(0xFFFF7B00)))
                    )

                    ButtonProperties.State.Disabled -> {
                        ButtonProperties.BackgroundColor.ColorWrapper(PremierTheme.colorScheme.stateDisabled)
                    }

                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need background color in skeleton state")
                    }
                }
            }
        }
    }

    /**
     * Focus or press overrides type and state. For example, a pressed, disabled Ghost button gets
     * iconTertiary, not iconQuaternary. A pressed Skeleton button also returns iconTertiary
     * instead of throwing.
     */
    @Composable
    @ReadOnlyComposable
    fun iconColor(
        type: ButtonProperties.Type,
        state: ButtonProperties.State,
        isFocused: Boolean,
        isPressed: Boolean,
    ) = if (isFocused || isPressed) {
        PremierTheme.colorScheme.iconTertiary
    } else {
        when (type) {
            ButtonProperties.Type.Primary -> {
                when (state) {
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.iconContrast
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need icon color in skeleton state")
                    }
                }
            }

            ButtonProperties.Type.Ghost -> {
                when (state) {
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.iconContrast
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need icon color in skeleton state")
                    }
                }
            }

            // Promo buttons
            else -> {
                when (state) {
                    // A promo button's default icon colour is the same iconTertiary that focus and
                    // press use, so its icon only changes colour when the button is disabled.
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.iconTertiary
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need icon color in skeleton state")
                    }
                }
            }
        }
    }

    /**
     * Takes no arguments, so it gives the same colour for every type and state.
     */
    @Composable
    @ReadOnlyComposable
    fun pressedColor() = PremierTheme.colorScheme.controlFocus

    /**
     * Also independent of type and state. It reads bgSecondary from the theme.
     */
    @Composable
    @ReadOnlyComposable
    fun shimmerColor() = PremierTheme.colorScheme.bgSecondary

    /**
     * Follows the same precedence as iconColor: focus or press returns textContrast before type or
     * state are checked.
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(
        type: ButtonProperties.Type,
        state: ButtonProperties.State,
        isFocused: Boolean,
        isPressed: Boolean
    ) = if (isFocused || isPressed) {
        PremierTheme.colorScheme.textContrast
    } else {
        when (type) {
            ButtonProperties.Type.Primary -> {
                when (state) {
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.textPrimary
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need text color in skeleton state")
                    }
                }
            }

            ButtonProperties.Type.Ghost -> {
                when (state) {
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.textPrimary
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need text color in skeleton state")
                    }
                }
            }

            // Promo buttons
            else -> {
                when (state) {
                    // A promo button's default text colour already equals the focus/press colour,
                    // so promo text only changes colour when the button is disabled.
                    ButtonProperties.State.Default -> PremierTheme.colorScheme.textContrast
                    ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                    ButtonProperties.State.Skeleton -> {
                        throw IllegalStateException("You don't need text color in skeleton state")
                    }
                }
            }
        }
    }
}
