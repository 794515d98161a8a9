/*
 * Draws a profile picture for a row inside a box that fills its space. The box gets 4 dp of
 * padding when the profile is active, is clipped to a circle and filled with the background
 * colour. It then centres either the avatar image or a tinted icon.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject

/**
 * Colours arrive as Long and are reinterpreted through toULong as Compose packed Color values;
 * iconSize is in dp.
 */
class ProfileImageContent(
    private val profile: ProfileViewObject,
    private val bgColor: Long,
    private val hasImage: Boolean,
    private val iconSize: Float,
    private val iconRes: Int,
    private val tintColor: Long,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(if (profile.isActive) 4.dp else 0.dp)
                .clip(CircleShape)
                .background(Color(bgColor.toULong())),
            contentAlignment = Alignment.Center,
        ) {
            // The image URL prefers the framed avatar's image and falls back to the plain avatar;
            // both may be null.
            if (hasImage) {
                AsyncImage(
                    model = profile.profile.avatarWithFrame?.image?.url
                        ?: profile.profile.avatar?.url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // With no image, the icon is drawn at iconSize dp, so 24f gives a 24 dp square.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dp(iconSize)),
                    tint = Color(tintColor.toULong()),
                )
            }
        }
    }
}
