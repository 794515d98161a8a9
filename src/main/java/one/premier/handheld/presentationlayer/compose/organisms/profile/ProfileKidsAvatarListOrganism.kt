/*
 * Shows a heading and then a two-row, horizontally scrolling grid of kids' avatars, highlighting
 * the avatar whose id matches the given selected id and passing taps back to the caller. This
 * composable holds no selection state, so the highlight moves only when the caller updates
 * selectedAvatarId in response to onAvatarClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Avatar
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsAvatarListMolecule
import one.premier.testing.utils.extension.lazyListItemTestTagByPosition

/**
 * horizontalAlignment positions both the heading and the grid inside the Column.
 */
@Composable
fun ProfileKidsAvatarListOrganism(
    selectedAvatarId: Int?,
    avatars: List<Avatar>,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onAvatarClick: (Avatar) -> Unit,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = horizontalAlignment,
) {
    // The heading takes its own horizontal padding, while the grid below uses contentPadding so
    // its items can scroll into the padded edges.
    AtomTextH2(
        modifier = Modifier.defaultContentHorizontalPadding(),
        text = stringResource(R.string.select_kids_avatar),
        color = PremierTheme.colors.colorText,
    )

    AtomSpace(24.dp)

    // The fixed height is shared between the two rows and the vertical spacing. Items fill column
    // by column: index 0 goes top, index 1 bottom, and index 2 starts the second column.
    LazyHorizontalGrid(
        modifier = Modifier
            .height(dimensionResource(R.dimen.kids_profile_avatar_list_height))
            .testTag("avatarsList"),
        rows = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.offset_content_details)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.kids_profile_avatar_list_horizontal_arrangement)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.kids_profile_avatar_list_vertical_arrangement)),
    ) {
        // A null selectedAvatarId leaves every avatar inactive. With selectedAvatarId 5, only the
        // avatar with id 5 is active.
        itemsIndexed(avatars) { index, avatar ->
            ProfileKidsAvatarListMolecule(
                modifier = Modifier.lazyListItemTestTagByPosition(index),
                avatar = avatar,
                isActive = selectedAvatarId?.equals(avatar.id) ?: false,
                onClick = { onAvatarClick(avatar) },
            )
        }
    }

    LaunchedMainEffect(Unit) { }
}
