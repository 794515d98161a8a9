/*
 * Picks a button's color scheme from its reaction flag and its variant.
 */
@file:JvmName("ButtonColorsKt")

package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Stable

@Stable
fun getButtonColors(
    isReaction: Boolean,
    variant: ButtonProperties.Variant
): ButtonColors {
    // The reaction flag takes precedence over the variant: isReaction true with Variant.Primary
    // still yields ReactionButtonColors.
    if (isReaction) return ReactionButtonColors

    return when (variant) {
        ButtonProperties.Variant.Primary -> PrimaryButtonColors
        ButtonProperties.Variant.Secondary -> SecondaryButtonColors
        ButtonProperties.Variant.Ghost -> GhostButtonColors
        ButtonProperties.Variant.Round -> RoundButtonColors
    }
}
