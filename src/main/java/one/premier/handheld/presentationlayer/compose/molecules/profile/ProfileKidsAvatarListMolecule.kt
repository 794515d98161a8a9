/*
 * Draws one avatar choice as a circular outlined button whose size comes from a dimension
 * resource, with the avatar image inside and clicks passed straight to onClick. When isActive is
 * true, a 1.5 dp ring in the primary control colour is added, and 6 dp of padding shrinks the
 * image inside that ring. When isActive is false, there is no border and no padding.
 */
package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Avatar
import one.premier.composeatomic.theme.PremierTheme
import valvovia.AvatarImageContent

@Composable
fun ProfileKidsAvatarListMolecule(
    modifier: Modifier = Modifier,
    avatar: Avatar,
    isActive: Boolean,
    onClick: () -> Unit,
){
    // A null border makes the OutlinedButton draw no outline at all when inactive.
    val border = if (isActive){
        val color = PremierTheme.colors.colorControlPrimary
        val borderWidth = 1.5.dp
        BorderStroke(borderWidth, color)
    } else {
        null
    }

    // A transparent background leaves only the avatar and, when active, the ring visible.
    OutlinedButton(
        modifier = modifier.size(dimensionResource(R.dimen.kids_profile_avatar_list_item_size)),
        shape = CircleShape,
        contentPadding = PaddingValues(if (isActive) 6.dp else 0.dp),
        onClick = onClick,
        border = border,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            )
    ) {
       AvatarImageContent(avatar = avatar) 
    }

}
