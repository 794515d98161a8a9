/*
 * Draws a selectable round avatar tile as a 64 dp circular outlined button. The button shows the
 * avatar image inside. It shows a primary-color ring only when selected. The click is forwarded
 * unchanged to the caller.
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
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.account.Avatar

import one.premier.composeatomic.theme.PremierTheme
import valvovia.AvatarImageContent

@Composable
fun ProfileAvatarListMolecule(
    avatar: Avatar,
    selected: Boolean,
    onClick: () -> Unit
) {
    val border = BorderStroke(width = 1.5.dp, color = PremierTheme.colors.colorControlPrimary)

    // All button colors are transparent, so only the avatar image and the optional border are
    // visible.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(size = 64.dp),

        shape = CircleShape,

        border = if (!selected) null else border,

        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),

        contentPadding = PaddingValues(all = 4.dp)
    ) {
       // The 4 dp content padding leaves a 56 dp area for the image inside the 64 dp circle.
       AvatarImageContent(avatar = avatar)
    }
}
