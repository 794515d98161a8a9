/*
 * Chooses the shared ButtonColors object for a button, where the reaction flag overrides the
 * variant.
 */
@file:JvmName("ButtonColorsKt")

package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Stable

@Stable
fun getButtonColors(
    isReaction: Boolean,
    variant: ButtonProperties.Variant
): ButtonColors {
    // For example, isReaction = true with Variant.Ghost still returns ReactionButtonColors.
    return if (isReaction) {
        ReactionButtonColors
    } else when (variant) {
        ButtonProperties.Variant.Primary -> PrimaryButtonColors
        ButtonProperties.Variant.Secondary -> SecondaryButtonColors
        ButtonProperties.Variant.Ghost -> GhostButtonColors
        ButtonProperties.Variant.Round -> RoundButtonColors
    }
}
