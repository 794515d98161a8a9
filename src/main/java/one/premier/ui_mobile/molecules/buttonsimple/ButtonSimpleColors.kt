/*
 * Maps a simple button's type, state and active flag to colors from the current PremierTheme color
 * scheme. Each function is a read-only composable lookup, so it must be called during composition
 * and only reads the theme. Background, pressed background and icon colors are chosen
 * independently, and callers combine them. The Skeleton state gives bgSecondary as the background
 * for every type, the same value skeletonColor returns.
 */
package one.premier.ui_mobile.molecules.buttonsimple

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object ButtonSimpleColors {
    @Composable
    @ReadOnlyComposable
    fun buttonBackgroundColor(
        type: ButtonSimpleProperties.Type,
        state: ButtonSimpleProperties.State,
    ): Color {
        // Ghost stays transparent for Default and Disabled, so only its skeleton has a fill. For
        // Transparent, the else branch applies stateActiveTransparent only to Default.
        return when (type) {
            ButtonSimpleProperties.Type.Primary -> when (state) {
                ButtonSimpleProperties.State.Default -> PremierTheme.colorScheme.controlPrimary
                ButtonSimpleProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
                ButtonSimpleProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
            }

            ButtonSimpleProperties.Type.Secondary -> when (state) {
                ButtonSimpleProperties.State.Default -> PremierTheme.colorScheme.stateActive
                ButtonSimpleProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
                ButtonSimpleProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
            }

            ButtonSimpleProperties.Type.Ghost -> when (state) {
                ButtonSimpleProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
                else -> Color.Transparent
            }

            ButtonSimpleProperties.Type.Transparent -> when (state) {
                ButtonSimpleProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
                ButtonSimpleProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
                else -> PremierTheme.colorScheme.stateActiveTransparent
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun pressedBackgroundColor(
        type: ButtonSimpleProperties.Type,
    ): Color {
        // Ghost and Transparent fall to the else branch, so pressing them adds no tint from this
        // value.
        return when (type) {
            ButtonSimpleProperties.Type.Primary -> {
                PremierTheme.colorScheme.controlFocus
            }
            ButtonSimpleProperties.Type.Secondary -> {
                PremierTheme.colorScheme.stateFocus
            }
            else -> {
                Color.Transparent
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconColor(
        type: ButtonSimpleProperties.Type,
        state: ButtonSimpleProperties.State,
        isActive: Boolean,
    ): Color {
        // isActive overrides state entirely, so an active Disabled or Skeleton button still gets
        // its type's active color. For example, an active Disabled Primary button gets
        // textBrandInverse.
        return if (isActive) {
            when (type) {
                ButtonSimpleProperties.Type.Primary -> PremierTheme.colorScheme.textBrandInverse
                ButtonSimpleProperties.Type.Secondary -> PremierTheme.colorScheme.textPrimary
                ButtonSimpleProperties.Type.Ghost,
                ButtonSimpleProperties.Type.Transparent,
                -> PremierTheme.colorScheme.iconSecondary
            }
        } else {
            // Skeleton hides the icon with a transparent color. The else branch covers only
            // Default, where Primary uses iconTertiary and every other type uses textPrimary.
            when (state) {
                ButtonSimpleProperties.State.Disabled -> PremierTheme.colorScheme.textBrandInverse
                ButtonSimpleProperties.State.Skeleton -> Color.Transparent
                else -> if (type == ButtonSimpleProperties.Type.Primary) {
                    PremierTheme.colorScheme.iconTertiary
                } else {
                    PremierTheme.colorScheme.textPrimary
                }
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }
}
