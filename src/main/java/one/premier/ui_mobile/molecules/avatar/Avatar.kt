/*
 * Chooses one of three avatar layouts by size and hands it the caller's modifier, image, state and
 * click handler together with the matching token object. The small branch is matched by equality
 * with a single object, while the large and medium branches match by type and also pass the size
 * value on.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui_mobile.molecules.avatar.impl.LargeAvatar
import one.premier.ui_mobile.molecules.avatar.impl.MediumAvatar
import one.premier.ui_mobile.molecules.avatar.impl.SmallAvatar

@Composable
fun Avatar(
    size: AvatarProperties.Size,
    modifier: Modifier = Modifier,
    image: AvatarProperties.AvatarImage? = null,
    state: AvatarProperties.State? = AvatarProperties.State.Default,
    onClick: (() -> Unit)? = null,
) {
    when(size) {
        is AvatarProperties.Size.LargeAvatar -> {
            LargeAvatar(
                modifier = modifier,
                state = state ?: AvatarProperties.State.Default,
                tokens = LargeAvatarTokens,
                image = image,
                size = size,
                onClick = onClick
            )
        }
        is AvatarProperties.Size.MediumAvatar ->
            MediumAvatar(
                modifier = modifier,
                state = state ?: AvatarProperties.State.Default,
                tokens = MediumAvatarTokens,
                image = image,
                size = size,
                onClick = onClick
            )
        // SmallAvatar is matched by equality as a single object, so unlike the other two branches
        // it receives no size.
        AvatarProperties.Size.SmallAvatar ->
            SmallAvatar(
                modifier = modifier,
                tokens = SmallAvatarTokens,
                state = state ?: AvatarProperties.State.Default,
                image = image,
                onClick = onClick
            )
    }
}
