/*
 * Renders the medium avatar, choosing between two separate layouts by state. Skeleton state goes
 * to a non-clickable shimmer layout, and any other state goes to the real layout, which requires
 * an image and throws without one. Both layouts use the token width, a centered column and a
 * border flag taken from size.hasBorder. Each adds a spacer and a body row only when size.body is
 * non-null, so the two layouts keep the same shape.
 */
package one.premier.ui_mobile.molecules.avatar.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import valvovia.rounded

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.avatar.AvatarColors
import one.premier.ui_mobile.molecules.avatar.AvatarImagePlaceholder
import one.premier.ui_mobile.molecules.avatar.AvatarImageSkeleton
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.avatar.MediumAvatarTokens

@Composable
fun MediumAvatar(
    modifier: Modifier,
    state: AvatarProperties.State,
    tokens: MediumAvatarTokens,
    image: AvatarProperties.AvatarImage?,
    size: AvatarProperties.Size.MediumAvatar,
    onClick: (() -> Unit)?
) {
    // Only Skeleton takes this branch. Neither image nor onClick is passed on, so a skeleton never
    // needs an image and is never clickable.
    if (state == AvatarProperties.State.Skeleton) {
        MediumAvatarSkeleton(
            modifier = modifier,
            tokens = tokens,
            avatar = size,
        )
    } else {
        MediumAvatarImpl(
            modifier = modifier,
            state = state,
            tokens = tokens,
            image = image,
            avatar = size,
            onClick = onClick
        )
    }
}

@Composable
fun MediumAvatarImpl(
    modifier: Modifier,
    state: AvatarProperties.State,
    tokens: MediumAvatarTokens,
    image: AvatarProperties.AvatarImage?,
    avatar: AvatarProperties.Size.MediumAvatar,
    onClick: (() -> Unit)?
) {
    // Unlike the large avatar, no skeleton check is needed here because the skeleton state never
    // reaches this function.
    val isClickable = onClick != null

    // Precondition: every non-skeleton state must supply an image. A null image throws
    // IllegalStateException during composition, with the token's text as the message.
    if (image == null) {
        throw IllegalStateException(tokens.AVATAR_NULL_ERROR.toString())
    }

    // Fixed width comes first, then a clickable with no visual indication, which is disabled when
    // onClick is null.
    val modifier = modifier
        .width(tokens.avatarWidth)
        .clickable(
            interactionSource = null,
            indication = null,
            enabled = isClickable,
            role = Role.Button,
            onClick = { onClick?.invoke() }
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AvatarImagePlaceholder(
            state = state,
            tokens = tokens,
            borderEnabled = avatar.hasBorder,
            content = {
                ImageOverlay(
                    image = image
                )
            }
        )

        // The body is read once into a local so the smart cast to non-null holds for the Text
        // call. A null body drops both the spacer and the text.
        val body = avatar.body
        if (body != null) {
            Spacer(modifier = Modifier.height(tokens.spacer))

            Text(
                text = body,
                color = AvatarColors.bodyText(),
                textAlign = TextAlign.Center,
                maxLines = tokens.textMaxLines,
                overflow = TextOverflow.Ellipsis,
                style = tokens.bodyTypography(),
            )
        }
    }
}

@Composable
fun MediumAvatarSkeleton(
    modifier: Modifier,
    tokens: MediumAvatarTokens,
    avatar: AvatarProperties.Size.MediumAvatar
) {
    // No clickable is added here, so the skeleton ignores taps.
    val modifier = modifier.width(tokens.avatarWidth)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        AvatarImageSkeleton(
            borderEnabled = avatar.hasBorder,
            tokens = tokens
        )

        // Uses the same body check as MediumAvatarImpl, so the skeleton reserves body space only
        // where real text would appear.
        if (avatar.body != null) {
            Spacer(modifier = Modifier.height(tokens.spacer))

            // Shimmering placeholder standing in for the body text
            Spacer(
                modifier = Rounding.rounded(Modifier.size(tokens.skeletonBodySize))
                    .shimmerEffect(
                        effect = rememberShimmerEffect(
                            baseColor = AvatarColors.skeleton()
                        )
                    )
            )
        }
    }
}
