/*
 * Fills the row with an image loaded asynchronously from the avatar's URL; the content description
 * is null, so the image carries no accessibility label.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import gpm.tnt_premier.objects.account.Avatar

@Composable
internal fun RowScope.AvatarImageContent(avatar: Avatar) {
    AsyncImage(
        model = avatar.url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(),
    )
}
