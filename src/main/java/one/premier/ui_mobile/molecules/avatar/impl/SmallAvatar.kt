/*
 * Renders a small avatar as either a shimmer skeleton or an image placeholder, depending on its
 * state. SmallAvatar picks the branch. The Skeleton state goes to SmallAvatarSkeleton, and every
 * other state goes to SmallAvatarImpl, which requires an image and is clickable only when a
 * callback is supplied.
 */
package one.premier.ui_mobile.molecules.avatar.impl

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import one.premier.ui_mobile.molecules.avatar.AvatarImagePlaceholder
import one.premier.ui_mobile.molecules.avatar.AvatarImageSkeleton
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.avatar.SmallAvatarTokens

@Composable
internal fun SmallAvatar(
    modifier: Modifier,
    tokens: SmallAvatarTokens,
    state: AvatarProperties.State,
    image: AvatarProperties.AvatarImage?,
    onClick: (() -> Unit)?,
) {
    // The skeleton branch never reads image or onClick, so a null image is accepted only in the
    // Skeleton state.
    if (state == AvatarProperties.State.Skeleton) SmallAvatarSkeleton(modifier = modifier, tokens = tokens)
    else SmallAvatarImpl(modifier = modifier, tokens = tokens, state = state, image = image, onClick = onClick)
}

@Composable
private fun SmallAvatarImpl(
    modifier: Modifier,
    tokens: SmallAvatarTokens,
    state: AvatarProperties.State,
    image: AvatarProperties.AvatarImage?,
    onClick: (() -> Unit)?,
) {
    // Throws IllegalStateException with the token message when a non-skeleton avatar receives a
    // null image.
    check(image != null) { tokens.AVATAR_NULL_ERROR }
    // With interactionSource and indication both null, a tap shows no ripple. When onClick is
    // null, enabled is false, so taps are ignored, but the element still reports the Button role.
    AvatarImagePlaceholder(
        tokens = tokens,
        state = state,
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            enabled = onClick != null,
            role = Role.Button
        ) { onClick?.invoke() }
    ) {
    }
}

@Composable
private fun SmallAvatarSkeleton(modifier: Modifier, tokens: SmallAvatarTokens) {
    AvatarImageSkeleton(modifier, tokens)
}
