/*
 * Draws the small circular avatar, or a shimmering circle of the same size while the state is
 * Skeleton. In the loaded case one interaction source is shared by the click and focus modifiers,
 * so its focus state drives both the focus border and the tint of the image drawn by ImageAvatar.
 * Clicks are off when there is no onClick or the image is the plus variant, but the circle stays
 * focusable either way. A null image is allowed only in the skeleton state.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties

@Composable
internal fun AvatarS(
    image: AvatarProperties.AvatarImage?,
    state: AvatarProperties.State,
    tokens: AvatarTokens,
    colors: AvatarColors,
    onClick: (() -> Unit)?,
) {
    if (state == AvatarProperties.State.Skeleton) {
        Skeleton(tokens = tokens, colors = colors)
    } else {
        AvatarSImpl(
            image = image,
            tokens = tokens,
            colors = colors,
            onClick = onClick,
        )
    }
}

@Composable
private fun AvatarSImpl(
    image: AvatarProperties.AvatarImage?,
    tokens: AvatarTokens,
    colors: AvatarColors,
    onClick: (() -> Unit)?,
) {
    // Remembered so the same source survives recomposition; it feeds both modifiers below and the
    // focus state read here.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val enabled =
        onClick != null && image !is AvatarProperties.AvatarImage.PlusAvatar
    // Throws IllegalStateException with the tokens' message when image is null; the Skeleton
    // branch never gets here, so a null image is only accepted there.
    checkNotNull(image) { tokens.IMAGE_NULL_ERROR }

    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = { onClick?.invoke() },
            )
            .focusable(interactionSource = interactionSource)
            .conditionalComposable(isFocused.value) {
                AvatarBorderModifier(
                    tokens = tokens,
                    colors = colors,
                    borderWidth = AvatarTokens.BORDER_WIDTH,
                )
            }
            .padding(Padding.x2)
            .size(tokens.S_SIZE)
            .clip(CircleShape)
            .background(colors.backgroundColor()),
        contentAlignment = Alignment.Center,
    ) {
        // The focus state is passed as State rather than a Boolean so the plus icon's tint is read
        // inside ImageAvatar.
        ImageAvatar(image, IconPlaceholderProperties.Size.DP16, isFocused, colors)
    }
}

@Composable
private fun Skeleton(
    tokens: AvatarTokens,
    colors: AvatarColors,
) {
    // Uses the same padding, size and clip as the loaded avatar, so switching out of Skeleton does
    // not shift the layout.
    Box(
        modifier = Modifier
            .padding(Padding.x2)
            .size(tokens.S_SIZE)
            .clip(CircleShape)
            .background(
                rememberShimmerEffect(shimmerColor = colors.shimmerColor())
            ),
    )
}
