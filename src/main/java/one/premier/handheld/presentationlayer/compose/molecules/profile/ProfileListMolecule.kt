/*
 * Renders one profile entry as a fixed square column: a circular outlined button holding the
 * profile image sits above a single-line caption with the profile title. Every colour and size is
 * chosen first from two flags, profileObject.isActive and configuration.isTablet, and then fed
 * into the layout. A profile whose id is "ADD_PROFILE" counts as the add-profile entry. It gets
 * its own icon and test tag, and it is never flagged as a default avatar. A click hands the
 * entry's Profile back through onClick.
 */
package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.R as CoreUikitR
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.R
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * The constants are attached with testTag so that UI tests can locate the add button, a user
 * profile button and the title.
 */
const val ADD_PROFILE_BUTTON_TAG = "addProfileButton"
const val USER_PROFILE_BUTTON_TAG = "userProfileButton"
const val PROFILE_LIST_TITLE_TAG = "profileListTitle"

@Composable
fun ProfileListMolecule(
    modifier: Modifier = Modifier,
    profileObject: ProfileViewObject,
    configuration: DeviceScreenConfiguration,
    onClick: (Profile) -> Unit,
) {
    // The active entry uses the focus state colour and inactive entries use the active state
    // colour, and both are passed on to ProfileImageContent.
    val colorStateElement = if (profileObject.isActive) {
        PremierTheme.colors.colorStateFocus
    } else {
        PremierTheme.colors.colorStateActive
    }

    val border = if (profileObject.isActive) {
        val color = PremierTheme.colors.colorControlPrimary
        val borderWidth = 1.dp
        BorderStroke(borderWidth, color)
    } else {
        null
    }

    val iconColor = if (profileObject.isActive) {
        PremierTheme.colors.colorControlContrast
    } else {
        PremierTheme.colors.colorIconSecondary
    }

    val titleColor = if (profileObject.isActive) {
        PremierTheme.colors.colorText
    } else {
        PremierTheme.colors.colorTextTertiary
    }

    // The column is a square of this size, so the circle and the caption must both fit inside 76
    // dp on phones or 96 dp on tablets.
    val buttonSize = if (configuration.isTablet) {
        96.dp
    } else {
        76.dp
    }

    val buttonIconPadding = if (configuration.isTablet) {
        24.dp
    } else {
        18.dp
    }

    // The circle is larger when active. On a phone, an inactive 42 dp circle is pushed down 7 dp,
    // so its centre sits at 28 dp, the same height as the centre of the 56 dp active circle. On a
    // tablet, the inactive 56 dp circle with a 12 dp offset centres at 40 dp, while the 70 dp
    // active circle centres at 35 dp.
    val buttonNoIconSize = if (profileObject.isActive) {
        if (configuration.isTablet) {
            70.dp
        } else {
            56.dp
        }
    } else{
        if (configuration.isTablet) {
            56.dp
        } else {
            42.dp
        }
    }

    // The active circle sits flush with the top of its box on both device types, so only inactive
    // entries are offset.
    val buttonTopNoIconPadding = if (profileObject.isActive) {
        if (configuration.isTablet) {
            0.dp
        } else {
            0.dp
        }
    } else {
        if (configuration.isTablet) {
            12.dp
        } else {
            7.dp
        }
    }

    // The entry is recognised purely by comparing the profile id to this string.
    val isAddProfile = profileObject.profile.id == "ADD_PROFILE"

    val iconResId = if (isAddProfile) R.drawable.add_profile_ic else CoreUikitR.drawable.unauth_profile_avatar_ic

    val buttonTag = if (isAddProfile) ADD_PROFILE_BUTTON_TAG else USER_PROFILE_BUTTON_TAG

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.size(buttonSize)
    ) {
        // weight(1f) gives this box whatever column height the caption leaves over.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = buttonTopNoIconPadding),
            contentAlignment = Alignment.TopCenter,
        ) {
            // A transparent content colour and zero padding leave the look of the circle to
            // ProfileImageContent and the border.
            OutlinedButton(
                modifier = Modifier
                    .size(buttonNoIconSize)
                    .testTag(buttonTag),
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp),
                onClick = { onClick(profileObject.profile) },
                border = border,
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Transparent,
                )
            ) {
                // isDefaultAvatar is true whenever the avatar id is not 1, including when avatar
                // is null, unless this is the add-profile entry.
                ProfileImageContent(
                    profileObject = profileObject,
                    colorStateElement = colorStateElement,
                    isDefaultAvatar = profileObject.profile.avatar?.id != 1 && !isAddProfile,
                    paddingValues = buttonIconPadding,
                    iconResId = iconResId,
                    iconColor = iconColor
                )
            }
        }

        // One line with an ellipsis keeps a long title from growing past the fixed column height.
        AtomTextBodyCaption(
            modifier = Modifier
                .padding(top = 4.dp)
                .testTag(PROFILE_LIST_TITLE_TAG),
            text = profileObject.profile.title,
            color = titleColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
