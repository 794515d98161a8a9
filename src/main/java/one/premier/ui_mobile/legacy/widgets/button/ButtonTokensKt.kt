/*
 * Maps each button size to the token set used for that size, so every size-dependent measurement
 * comes from one lookup.
 */
@file:JvmName("ButtonTokensKt")

package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Stable

import valvovia.LargeButtonTokens
import valvovia.MediumButtonTokens
import valvovia.ReactionButtonTokens
import valvovia.SmallButtonTokens

@Stable
fun getButtonTokens(size: ButtonProperties.Size): ButtonTokens {
    // This `when` is used as an expression with no else branch, so adding a new Size fails
    // compilation until it is mapped here.
    return when (size) {
        ButtonProperties.Size.Large -> LargeButtonTokens
        ButtonProperties.Size.Medium -> MediumButtonTokens
        ButtonProperties.Size.Small -> SmallButtonTokens
        ButtonProperties.Size.Reaction -> ReactionButtonTokens
    }
}
