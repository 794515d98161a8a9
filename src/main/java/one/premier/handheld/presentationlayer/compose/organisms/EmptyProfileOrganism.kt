/*
 * Shows a prompt column for a user who is not signed in. From the top it holds a fixed gap, then
 * on phones only a round avatar icon and another gap, then a full-width login button that calls
 * onClick, then a bottom gap. The layout depends only on configuration.isTablet. Tablets skip the
 * icon and use the large button with a 20 dp bottom gap. Phones use the medium button with a 16 dp
 * bottom gap.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryLargeButton
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.theme.PremierTheme
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

@Composable
fun EmptyProfileOrganism(configuration: DeviceScreenConfiguration, onClick: () -> Unit) {
    // A fixed 24 dp is used above the content and, on phones, between the icon and the button.
    val smallSpace = 24.dp
    val space = if (configuration.isTablet) 20.dp else 16.dp

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomSpace(height = smallSpace)

        // On tablets both the icon and the gap after it are left out, so the button sits 24 dp
        // below the top.
        if (!configuration.isTablet) {
            Icon(
                painter = painterResource(id = R.drawable.unauth_profile_avatar_ic),
                contentDescription = null,
                modifier = Modifier
                    .background(PremierTheme.colors.colorStateActive, CircleShape)
                    .padding(horizontal = 22.dp, vertical = 22.dp)
                    .size(20.dp),
                tint = PremierTheme.colors.colorIconSecondary
            )
            AtomSpace(height = smallSpace)
        }
        // Both branches use the same login string, state and click handler, and only the button
        // size differs.
        if (configuration.isTablet) {
            AtomPrimaryLargeButton(
                content = ButtonContentState.MessageRes(gpm.tnt_premier.R.string.profile_auth_login),
                state = ButtonState.Active,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick
            )
        } else {
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageRes(gpm.tnt_premier.R.string.profile_auth_login),
                state = ButtonState.Active,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick
            )
        }
        // The bottom gap comes from space: 20 dp on tablets, 16 dp on phones.
        AtomSpace(height = space)
    }
}
