/*
 * Draws the profile picker: a caption with the current profile's title, a horizontally scrolling
 * row of profiles, and an edit icon on its right. Each profile is wrapped in a view object flagged
 * as current by id. An add-profile stub is appended when fewer than five profiles exist and the
 * current profile is main. Spacing comes from one of two fixed sets, chosen by whether the device
 * is a tablet.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile
import one.premier.base.composekit.deviceconfiguration.DeviceScreenConfiguration
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.molecules.ProfileListMolecule

@Composable
fun ProfileListOrganism(
    entity: ProfileListEntity,
    configuration: DeviceScreenConfiguration,
    onEditClick: () -> Unit,
    onProfileClick: (Profile) -> Unit,
) {
    // Any entry whose id equals the current profile's id is flagged, so duplicate ids would flag
    // more than one.
    val items = entity.list.map { item ->
            ProfileViewObject(item = item, isCurrent = entity.current.id == item.id)
        }.toMutableList()

    // The count is taken before the stub is added: four profiles give five items, five give no
    // stub, and an empty list with a main current profile shows only the stub.
    if (items.size < 5 && entity.current.isMain) {
        val addProfileStub = Profile.getAddProfileStub(stringResource(id = R.string.add_profile))
        // The stub is never current and goes through ProfileListMolecule like a real profile, so
        // tapping it reaches onProfileClick with the stub Profile.
        val divider = ProfileViewObject(item = addProfileStub, isCurrent = false)
        items.add(divider)
    }

    val topSpace: Dp
    val titleSpace: Dp
    val bottomSpace: Dp
    val topPadding: Dp
    val spaceBetweenProfileList: Dp

    // Each spacing value is assigned exactly once in whichever branch runs.
    if (configuration.isTablet()) {
        topSpace = 32.dp
        titleSpace = 24.dp
        bottomSpace = 40.dp
        topPadding = 28.dp
        spaceBetweenProfileList = 54.dp
    } else {
        topSpace = 8.dp
        titleSpace = 18.dp
        bottomSpace = 24.dp
        topPadding = 16.dp
        spaceBetweenProfileList = 16.dp
    }

    Column(verticalArrangement = Arrangement.Top) {
        AtomSpace(height = topSpace)
        AtomTextBodyL(
            text = entity.current.title,
            color = PremierTheme.colors.textGrayDark
        )
        AtomSpace(height = titleSpace)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the list only the width left after the spacer and icon, so the icon
            // stays visible however many profiles scroll.
            LazyRow(modifier = Modifier.fillMaxWidth().weight(1f)) {
                items(items) { item ->
                    ProfileListMolecule(
                        item = item,
                        configuration = configuration,
                        onProfileClick = onProfileClick
                    )
                }
            }
            AtomSpace(width = spaceBetweenProfileList)
            // The icon has no content description, and topPadding lowers it relative to the
            // profile row.
            Icon(
                modifier = Modifier.padding(top = topPadding).clickable { onEditClick() },
                tint = colorResource(id = R.color.profile_options_icon_color),
                painter = painterResource(id = R.drawable.edit_profiles_ic),
                contentDescription = null
            )
        }
        AtomSpace(height = bottomSpace)
    }
}
