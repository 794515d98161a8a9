package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import gpm.tnt_premier.R

import one.premier.features.profile.presentation.stores.ProfileEditKidsStore
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsImageItemSnapListMolecule

/**
 * The kids profile editor's snap list: the avatar picker, or with [avatarFrameList] the avatar-frame
 * picker, which previews the frames on the selected avatar. The selected item falls back to the
 * first one, so the shown list must not be empty. A tapped item's id goes to the matching callback.
 */
@Composable
internal fun ProfileKidsSnapListContent(
    listState: LazyListState,
    state: ProfileEditKidsStore.State,
    avatarFrameList: Boolean,
    onAvatarFrameSelect: (Int) -> Unit,
    onAvatarSelect: (Int) -> Unit,
) {
    val fields = state.currentEditableFields
    val selectedAvatar = state.avatars.firstOrNull { it.id == fields.selectedAvatarId }
    if (avatarFrameList) {
        ProfileKidsImageItemSnapListMolecule(
            lazyListState = listState,
            titleText = stringResource(R.string.kids_profile_avatar_frame),
            items = state.avatarFrames,
            selectedItem = state.avatarFrames.firstOrNull { it.id == fields.selectedAvatarFrameId } ?: state.avatarFrames.first(),
            selectedImageUrl = selectedAvatar?.url,
            showBorder = false,
            itemImageUrl = { it.image.url },
            onSelectItem = { onAvatarFrameSelect(it.id) },
        )
    } else {
        ProfileKidsImageItemSnapListMolecule(
            lazyListState = listState,
            titleText = stringResource(R.string.kids_profile_avatar),
            items = state.avatars,
            selectedItem = selectedAvatar ?: state.avatars.first(),
            showBorder = false,
            itemImageUrl = { it.url },
            onSelectItem = { onAvatarSelect(it.id) },
        )
    }
}
