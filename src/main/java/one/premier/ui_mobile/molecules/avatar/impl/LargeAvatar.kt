/*
 * Renders the large avatar as a fixed-width, centered column: an image placeholder, then body
 * text, then caption text, separated by token-sized spacers. A single skeleton flag both turns off
 * clicking and switches both texts to their skeleton modifiers. The same body and caption from the
 * size are still laid out in that state. The placeholder shows an icon overlay only when no image
 * is given.
 */
package one.premier.ui_mobile.molecules.avatar.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.avatar.AvatarColors
import one.premier.ui_mobile.molecules.avatar.AvatarImagePlaceholder
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.avatar.LargeAvatarTokens

@Composable
fun LargeAvatar(
    modifier: Modifier,
    state: AvatarProperties.State,
    tokens: LargeAvatarTokens,
    image: AvatarProperties.AvatarImage?,
    size: AvatarProperties.Size.LargeAvatar,
    onClick: (() -> Unit)?,
) {
    val isSkeleton = state == AvatarProperties.State.Skeleton
    // Clicks are enabled only when a handler exists and the state is not skeleton, so Skeleton
    // with a non-null handler still gives false.
    val isClickable = onClick != null && !isSkeleton

    // Width is applied before clickable, so the touch area spans the full token width. Null
    // interaction source and indication mean no press feedback is drawn.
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
            content = {
                if (image == null) {
                    IconOverlay(
                        tokens = tokens,
                        avatar = size
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(tokens.spacer))

        Text(
            text = size.body,
            modifier = Modifier.conditionalComposable(
                predicate = isSkeleton,
                block = {
                    skeletonBodyComposable(tokens = tokens)
                }
            ),
            color = AvatarColors.bodyText(),
            textAlign = TextAlign.Center,
            maxLines = tokens.textMaxLines,
            overflow = TextOverflow.Ellipsis,
            style = tokens.bodyTypography()
        )

        Spacer(modifier = Modifier.height(tokens.textSpacing()))

        Text(
            text = size.caption,
            modifier = Modifier.conditionalComposable(
                predicate = isSkeleton,
                block = {
                    skeletonCaptionComposable(tokens = tokens)
                }
            ),
            color = AvatarColors.captionText(),
            textAlign = TextAlign.Center,
            maxLines = tokens.textMaxLines,
            overflow = TextOverflow.Ellipsis,
            style = tokens.captionTypography()
        )
    }
}
