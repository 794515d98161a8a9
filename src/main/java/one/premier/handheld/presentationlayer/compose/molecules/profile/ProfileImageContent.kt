package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
 * Round content of a profile button: the profile's avatar picture when isDefaultAvatar is true,
 * otherwise the icon iconResId inset by paddingValues and tinted iconColor. The active profile's
 * circle is inset by 4dp.
 */
@Composable
internal fun ProfileImageContent(
    profileObject: ProfileViewObject,
    colorStateElement: Color,
    isDefaultAvatar: Boolean,
    paddingValues: Dp,
    iconResId: Int,
    iconColor: Color,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(if (profileObject.isActive) 4.dp else 0.dp)
            .clip(CircleShape)
            .background(colorStateElement),
        contentAlignment = Alignment.Center,
    ) {
        if (isDefaultAvatar) {
            AsyncImage(
                model = profileObject.profile.avatarWithFrame?.image?.url
                    ?: profileObject.profile.avatar?.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.padding(paddingValues),
                tint = iconColor,
            )
        }
    }
}
