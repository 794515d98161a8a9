/*
 * Draws the avatar's content according to the kind of image. Vector and painter images are drawn
 * as given, with no content description. The user and plus kinds are drawn as placeholder icons
 * tinted from the avatar colors, and only the plus tint depends on focus.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ColorFilter
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.plus.plus
import one.premier.icons.users.user.user
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties

@Composable
internal fun ImageAvatar(
    image: AvatarProperties.AvatarImage,
    size: IconPlaceholderProperties.Size,
    isFocused: State<Boolean>,
    colors: AvatarColors,
) {
    // The size argument is used only by the two placeholder branches; the vector and painter
    // images are drawn at their own size inside the parent's clip.
    when (image) {
        is AvatarProperties.AvatarImage.ImageVectorAvatar -> {
            Image(imageVector = image.imageVector, contentDescription = null)
        }

        is AvatarProperties.AvatarImage.PainterAvatar -> {
            Image(painter = image.painter, contentDescription = null)
        }

        is AvatarProperties.AvatarImage.UserAvatar -> {
            // This tint does not depend on focus, so a focused user avatar looks the same apart
            // from the parent's border.
            val userColor = colors.userAvatarColor()

            IconPlaceholder(
                size = size,
                image = IconsGeneral.user,
                colorFilter = ColorFilter.tint(userColor)
            )
        }

        is AvatarProperties.AvatarImage.PlusAvatar -> {
            // Reading isFocused.value here subscribes this composable to focus changes, so the
            // plus icon is re-tinted whenever focus moves on or off the avatar.
            val plusColor = colors.plusAvatarColor(isFocused = isFocused.value)

            IconPlaceholder(
                size = size,
                image = IconsGeneral.plus,
                colorFilter = ColorFilter.tint(plusColor),
            )
        }
    }
}
