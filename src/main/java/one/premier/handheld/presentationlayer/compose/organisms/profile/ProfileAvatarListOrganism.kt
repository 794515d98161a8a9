/*
 * Shows a caption followed by a horizontally scrolling row of avatars that the user can pick from.
 * Each avatar is marked selected by comparing its id with selectedAvatarId. Clicks hand the whole
 * Avatar back through onAvatarClick. The organism holds no selection state of its own, so the
 * highlight moves only when the caller recomposes it with a new selectedAvatarId.
 */
package one.premier.handheld.presentationlayer.compose.organisms.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Avatar

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileAvatarListMolecule

@Composable
fun ProfileAvatarListOrganism(
    selectedAvatarId: Int?,
    avatars: List<Avatar>,
    onAvatarClick: (Avatar) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AtomTextBodyCaption(
            text = stringResource(R.string.select_avatar),
            modifier = Modifier.defaultContentHorizontalPadding(),
            color = colorResource(id = gpm.tnt_premier.uikit.R.color.text_gray_dark)
        )
        // Fixed 8dp vertical gap between the caption and the avatar row.
        AtomSpace(8.dp)
        // Horizontal padding is applied as contentPadding rather than as a modifier. This insets
        // the first and last avatars while still letting items scroll through the padded edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.offset_content_details)),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so avatars are tracked by their position in the list.
            items(avatars) { avatar ->
                ProfileAvatarListMolecule(
                    avatar = avatar,
                    selected = selectedAvatarId == avatar.id,
                    onClick = { onAvatarClick(avatar) }
                )
            }
        }
    }
}
