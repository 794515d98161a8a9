/*
 * Builds the profile screen's option column. It shows an optional notification-settings row, then
 * an animated internet-connection tooltip, then a rounded card holding every option except the one
 * typed "logout", and finally that logout option on its own row. Every row is drawn by
 * ProfileOptionListMolecule and reports taps through the same onClick callback. Closing the
 * tooltip goes through onCloseInternetTooltipClick instead.
 */
package one.premier.handheld.presentationlayer.compose.organisms.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileOptionListMolecule
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * The card column carries this tag, so tests can find the option list by it.
 */
const val PROFILE_OPTION_LIST_TAG = "profileOptionsList"

@Composable
fun ProfileOptionListOrganism(
    options: List<ProfileItem>,
    index: Int,
    showNotificationSettings: Boolean,
    showOptions: Boolean,
    configuration: DeviceScreenConfiguration,
    onClick: (ProfileItem) -> Unit,
    onCloseInternetTooltipClick: () -> Unit,
    isVisible: Boolean,
) {
    // The logout option is rendered separately below the main list
    val deactivateOption = options.find { it.type == "logout" }
    // The filter uses equality, so it drops every item equal to the found logout item. When no
    // logout item exists, deactivateOption is null and nothing is dropped.
    val optionsWithoutDeactivated = options.filter { it != deactivateOption }
    // One radius is shared by the notification row background and the card background: 20dp on
    // tablets, 12dp otherwise.
    val cornerRadius = if (configuration.isTablet()) 20.dp else 12.dp
    // The tooltip shows only when both isVisible and showOptions are true.
    val isVisibleComposable = isVisible && showOptions

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        AtomSpace(16.dp)
        // The notification row is built here rather than taken from options. It is the only row
        // that passes the caller's index as profileItemIndex; the other rows pass 0.
        if (showNotificationSettings) {
            ProfileOptionListMolecule(
                profile = ProfileItem(
                    title = stringResource(R.string.notification_screen_title),
                    icon = R.drawable.ic_profile_notification,
                    type = "notificationsSettings"
                ),
                itemModifier = Modifier.background(
                    color = PremierTheme.colors.colorBgSecondary,
                    shape = RoundedCornerShape(cornerRadius)
                ),
                progressState = false,
                profileItemIndex = index,
                onProfileItemClick = onClick
            )
            AtomSpace(16.dp)
        }
        // Flipping isVisibleComposable animates the tooltip in or out instead of removing it
        // abruptly.
        AnimatedVisibility(
            visible = isVisibleComposable,
            content = { InternetConnectionTooltip(isInProfile = true, onCloseClick = onCloseInternetTooltipClick, configuration = configuration) }
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PremierTheme.colors.colorBgSecondary,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(vertical = 8.dp)
                .testTag(PROFILE_OPTION_LIST_TAG),
        ) {
            // Rows keep the order they have in options, minus the logout item.
            optionsWithoutDeactivated.forEach {
                ProfileOptionListMolecule(
                    profile = it,
                    itemModifier = Modifier.conditionalComposable(it.type == "activatePromocode") { clip(RoundedCornerShape(12.dp)) },
                    progressState = false,
                    profileItemIndex = 0,
                    onProfileItemClick = onClick
                )
            }
        }

        // This block runs only when a logout item was found. Its row gets no background modifier,
        // and the trailing space comes from a dimension resource rather than a fixed dp.
        deactivateOption?.let {
            AtomSpace(16.dp)
            ProfileOptionListMolecule(
                profile = it,
                progressState = false,
                profileItemIndex = 0,
                onProfileItemClick = onClick
            )
            AtomSpace(dimensionResource(R.dimen.prems_icon_offset))
        }
    }
}
