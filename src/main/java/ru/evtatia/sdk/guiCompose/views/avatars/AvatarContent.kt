/*
 * Draws a round avatar showing an image or, without one, the first letter of the initials. It can
 * have a tinted badge pinned to its bottom-end corner. The badge changes the avatar's shadow and
 * clip shape.
 */
package ru.evtatia.sdk.guiCompose.views.avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.CircleBadgeShape
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun AvatarContent(
    modifier: Modifier,
    badge: Painter?,
    shadowElevation: Dp,
    backgroundColor: Color,
    size: Dp,
    onClick: (() -> Unit)?,
    image: Painter?,
    initials: String?,
    initialsColor: Color,
    textStyle: TextStyle
) {
    // BottomEnd alignment places the badge image over the avatar's lower right corner in
    // left-to-right layouts.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    )
    {
        // Remembered so the same interaction source, and with it the ripple state, lasts across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Shadow and clip use the same shape: CircleBadgeShape when a badge is present, otherwise
        // a plain circle. Clipping comes before background, so the color fills only that shape.
        Box(
            modifier = Modifier
                .testTag(AvatarTestTags.AVATAR)
                .shadow(shadowElevation, badge?.let { CircleBadgeShape } ?: CircleShape)
                .clip(
                    badge?.let { CircleBadgeShape } ?: CircleShape
                )
                .background(backgroundColor)
                .size(size)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                ),
            contentAlignment = Alignment.Center
        ) {
            // An image takes priority, and the initials are ignored whenever one is given.
            if (image != null) {
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Only the first character is shown: "Anna" gives "A". A null or empty string
                // gives empty text on the background color.
                Text(
                    text = initials?.firstOrNull()?.toString().orEmpty(),
                    color = initialsColor,
                    style = textStyle
                )
            }
        }
        // The badge is moved by avatarBadgeOffset on both axes. SrcIn tinting keeps the badge's
        // alpha shape but paints it fully in symbolTint.
        if (badge != null) {
            Image(
                painter = badge,
                contentDescription = null,
                modifier = Modifier
                    .size(YooTheme.dimens.avatarBadgeSize)
                    .offset(
                        x = YooTheme.dimens.avatarBadgeOffset,
                        y = YooTheme.dimens.avatarBadgeOffset
                    ),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    color = YooTheme.colors.theme.icon.symbolTint,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }


}
