/*
 * Maps each ButtonProperties.Size to its token object. The when has no else branch, so every size
 * must be listed here for the code to compile.
 */
@file:JvmName("ButtonTokensKt")

package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Stable

@Stable
fun getButtonTokens(size: ButtonProperties.Size): ButtonTokens = when (size) {
    ButtonProperties.Size.Large -> LargeButtonTokens
    ButtonProperties.Size.Medium -> MediumButtonTokens
    ButtonProperties.Size.Small -> SmallButtonTokens
    ButtonProperties.Size.Reaction -> ReactionButtonTokens
}
