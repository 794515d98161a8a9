/*
 * Picks the color set for a button: the reaction colors whenever isReaction is true, whatever the
 * variant.
 */
@file:JvmName("ButtonColorsKt")

package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Stable

@Stable
fun getButtonColors(isReaction: Boolean, variant: ButtonProperties.Variant): ButtonColors {
    return if (isReaction) {
        ReactionButtonColors
    } else {
        // This when is an expression with no else, so it must cover every variant to compile.
        when (variant) {
            ButtonProperties.Variant.Primary -> PrimaryButtonColors
            ButtonProperties.Variant.Secondary -> SecondaryButtonColors
            ButtonProperties.Variant.Ghost -> GhostButtonColors
        }
    }
}
