/*
 * Draws the circular avatar pieces: a sized circle that hosts content, a bare shimmering skeleton
 * circle, and the inner image or icon. Both circles are sized to tokens.avatarWidth, clipped to a
 * circle and can take a border of tokens.borderThickness() in the border color. ImageAvatar
 * chooses between a remote image and a tinted plus or user icon based on the AvatarImage case. It
 * reads its tints from the AvatarColors it is given.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.plus.Plus
import one.premier.icons.users.user.User
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Composable
fun AvatarImagePlaceholder(
    modifier: Modifier = Modifier,
    tokens: AvatarTokens,
    state: AvatarProperties.State,
    borderEnabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clip is applied before background and shimmer, so both are cut to the circle. The border is
    // drawn with its own CircleShape.
    Box(
        modifier = modifier
            .size(tokens.avatarWidth)
            .clip(CircleShape)
            .background(AvatarColors.background())
            .conditionalComposable(state == AvatarProperties.State.Skeleton, {
                shimmerEffect(rememberShimmerEffect(AvatarColors.skeleton()))
            })
            .conditionalComposable(borderEnabled, {
                border(tokens.borderThickness(), AvatarColors.border(), CircleShape)
            }),
        contentAlignment = Alignment.Center,
        content = { content() }
    )
}

@Composable
fun AvatarImageSkeleton(
    modifier: Modifier = Modifier,
    tokens: AvatarTokens,
    borderEnabled: Boolean = false
) {
    // Unlike the placeholder, this circle has no background and no content, and it always
    // shimmers.
    Spacer(
        modifier = modifier
            .size(tokens.avatarWidth)
            .clip(CircleShape)
            .shimmerEffect(rememberShimmerEffect(AvatarColors.skeleton()))
            .conditionalComposable(borderEnabled, {
                border(tokens.borderThickness(), AvatarColors.border(), CircleShape)
            })
    )
}

@Composable
fun ImageAvatar(
    image: AvatarProperties.AvatarImage,
    colors: AvatarColors,
    size: IconPlaceholderProperties.Size
) {
    when (image) {
        is AvatarProperties.AvatarImage.Image -> AsyncImage(model = image.source, contentDescription = null)
        // The plus icon is tinted with textSecondary and the user icon with iconContrast. Both
        // icons use the size passed in.
        AvatarProperties.AvatarImage.PlusAvatar -> IconPlaceholder(
            size = size,
            icon = IconsGeneral.Plus,
            colorFilter = ColorFilter.tint(colors.plusAvatarColor())
        )

        AvatarProperties.AvatarImage.UserAvatar -> IconPlaceholder(
            size = size,
            icon = IconsGeneral.User,
            colorFilter = ColorFilter.tint(colors.userAvatarColor())
        )
    }
}
