/*
 * Maps a button's type and state to colors from the dark color token sets. backgroundColor
 * dispatches on type to a per-type function, which then switches on state. The Skeleton state
 * resolves to bgSecondary for every type. Every function is a read-only composable, so it can only
 * be called during composition.
 */
package one.premier.ui_mobile.molecules.buttonlogo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_core.tokens.color.BackgroundDarkColorTokens
import one.premier.ui_core.tokens.color.ControlsDarkColorTokens

@Immutable
object ButtonLogoColors {

    @ReadOnlyComposable
    @Composable
    fun backgroundColor(type: ButtonLogoProperties.Type, state: ButtonLogoProperties.State): Color {
        // This when has no else branch, so adding a Type value fails to compile until a branch is
        // added here.
        return when (type) {
            ButtonLogoProperties.Type.SberPay -> backgroundSberPayColor(state)
            ButtonLogoProperties.Type.SBP -> backgroundSbpColor(state)

        }
    }

    /**
     * Default and Disabled use the SberPay control tokens. Skeleton falls back to the shared
     * background token.
     */
    @ReadOnlyComposable
    @Composable
    fun backgroundSberPayColor(state: ButtonLogoProperties.State): Color {
        return when(state) {
            ButtonLogoProperties.State.Default -> ControlsDarkColorTokens.controlSberpay
            ButtonLogoProperties.State.Disabled -> ControlsDarkColorTokens.controlSberpayDisabled
            ButtonLogoProperties.State.Skeleton -> BackgroundDarkColorTokens.bgSecondary
        }
    }

    /**
     * SBP uses the contrast control tokens rather than a brand-specific color.
     */
    @ReadOnlyComposable
    @Composable
    fun backgroundSbpColor(state: ButtonLogoProperties.State): Color {
        return when(state) {
            ButtonLogoProperties.State.Default -> ControlsDarkColorTokens.controlContrast
            ButtonLogoProperties.State.Disabled -> ControlsDarkColorTokens.controlContrastDisabled
            ButtonLogoProperties.State.Skeleton -> BackgroundDarkColorTokens.bgSecondary
        }
    }

    /**
     * Depends only on type. ButtonLogo enables clicks only in Default, so this highlight never
     * appears over the Disabled or Skeleton colors.
     */
    @ReadOnlyComposable
    @Composable
    fun pressedBackgroundColor(type: ButtonLogoProperties.Type): Color {
        return when(type) {
            ButtonLogoProperties.Type.SberPay -> ControlsDarkColorTokens.controlSberpayFocus
            ButtonLogoProperties.Type.SBP -> ControlsDarkColorTokens.controlContrastFocus
        }
    }

    /**
     * Returns the same token as the Skeleton branches above.
     */
    @ReadOnlyComposable
    @Composable
    fun skeletonColor(): Color = BackgroundDarkColorTokens.bgSecondary


}
