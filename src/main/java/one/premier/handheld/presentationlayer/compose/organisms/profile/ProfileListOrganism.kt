/*
 * Renders the profile switcher block: a title naming the current profile, a horizontally scrolling
 * row of profile entries, and an edit icon beside that row. Each profile from the entity becomes a
 * view object, marked active when its id matches the current profile's id, and an adding stub may
 * be appended at the end of the row. Spacing switches between tablet and phone values taken from
 * the screen configuration. Clicks on entries and on the icon go straight to the caller's
 * callbacks.
 */
package one.premier.handheld.presentationlayer.compose.organisms.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileListMolecule
import one.premier.testing.utils.extension.lazyListItemTestTagByPosition
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * UI tests can locate the list, the title and the edit icon by these tags.
 */
const val PROFILE_LIST_TAG = "profileList"
const val PROFILE_TITLE_TAG = "profileTitle"
const val EDIT_PROFILE_ICON_TAG = "editProfileButton"

@Composable
fun ProfileListOrganism(
    entity: ProfileListEntity,
    configuration: DeviceScreenConfiguration,
    onEditClick: () -> Unit,
    onProfileClick: (Profile) -> Unit,
) {
    // One entry is active when the current profile's id appears in the list; if two profiles
    // shared that id, each of them would be marked active.
    val profilesViewObjects = entity.list.map { profile: Profile ->
        ProfileViewObject(
            profile = profile,
            isActive = entity.current.id == profile.id,
        )
    }
    // Only the main profile may add profiles, and only while fewer than five exist
    if (profilesViewObjects.size < AccountManager.MAX_PROFILES_COUNT && entity.current.isMain) {
        (profilesViewObjects as MutableList<ProfileViewObject>).add(
            ProfileViewObject(profile = Profile.getAddingProfileStub(stringResource(R.string.add_profile)), isActive = false)
        )
    }
    // Tablet values are larger throughout; for example, the gap before the edit icon is 54.dp on a
    // tablet and 16.dp on a phone.
    val spaceTop = if (configuration.isTablet) 32.dp else 8.dp
    val spaceBetweenTitleAndList = if (configuration.isTablet) 24.dp else 18.dp
    val iconPadTop = if (configuration.isTablet) 28.dp else 16.dp
    val spaceBottom = if (configuration.isTablet) 40.dp else 24.dp
    val spaceBetweenListIcon = if (configuration.isTablet) 54.dp else 16.dp
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AtomSpace(height = spaceTop)
        AtomTextBodyL(
            text = entity.current.title,
            color = PremierTheme.colors.colorTextTertiary,
            modifier = Modifier.testTag(PROFILE_TITLE_TAG)
        )
        AtomSpace(height = spaceBetweenTitleAndList)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the list only the width left after the spacer and icon are
            // measured, so the icon stays in place while the list scrolls beside it.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag(PROFILE_LIST_TAG),
            ) {
                itemsIndexed(
                    items = profilesViewObjects,
                ) { i, item ->
                    ProfileListMolecule(
                        modifier = Modifier.lazyListItemTestTagByPosition(i),
                        profileObject = item,
                        configuration = configuration,
                        onClick = onProfileClick,
                    )
                }
            }
            AtomSpace(width = spaceBetweenListIcon)
            // Padding comes before clickable, so the top padding is not part of the tap area; it
            // only shifts the icon down.
            Icon(
                modifier = Modifier
                    .padding(top = iconPadTop)
                    .clickable(onClick = onEditClick)
                    .testTag(EDIT_PROFILE_ICON_TAG),
                painter = painterResource(one.premier.features.profile.R.drawable.edit_profiles_ic),
                contentDescription = null,
                tint = PremierTheme.colors.colorIconContrast,
            )
        }
        AtomSpace(height = spaceBottom)
    }
}
