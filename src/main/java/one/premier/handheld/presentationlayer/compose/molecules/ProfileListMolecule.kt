/*
 * Draws one profile entry as a round avatar button above a one-line title, and passes the profile
 * to onClick when the button is tapped. Sizes and colors are chosen first, by whether the device
 * is a tablet and whether the profile is active, and the layout then reads them. A profile whose
 * avatar id is not 1 and which is not the add stub shows its avatar image, loaded by URL. Every
 * other entry shows a tinted drawable icon on a filled circle.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile
import one.premier.base.composekit.deviceconfiguration.DeviceScreenConfiguration
import one.premier.composeatomic.mobile.texts.AtomTextAccentM
import one.premier.composeatomic.mobile.texts.AtomTextAccentS
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun ProfileListMolecule(
    profileObject: ProfileViewObject,
    configuration: DeviceScreenConfiguration,
    onClick: (Profile) -> Unit
){

    // These vals have no initializers, so Kotlin requires each one to be assigned exactly once on
    // every path. The device branch sets avatarBoxSize and iconDefaultSize, and the inner active
    // branch sets the other five. Any new branch must assign all seven.
    val border: BorderStroke?
    val avatarSize: Dp
    val avatarVerticalPadding: Dp
    val avatarBoxSize: Dp
    val iconTintColor: Color
    val iconDefaultSize: Dp
    val backgroundColor: Color
    // The title color depends only on isActive, not on the device type.
    val textColor = if (profileObject.isActive) Color.White else colorResource(R.color.text_gray_dark)
    if (configuration.isTablet()) {
        avatarBoxSize = 96.dp
        iconDefaultSize = 24.dp
         // An active profile gets a larger circle with no top offset and an outlined border.
         if (profileObject.isActive){
            avatarSize = 70.dp
            avatarVerticalPadding = 0.dp
            backgroundColor = colorResource(R.color.profile_stub_selected_color)
            border = BorderStroke(1.dp, PremierTheme.colors.secondary)
            iconTintColor = colorResource(R.color.profile_options_icon_color)
        } else {
            avatarSize = 56.dp
            // An inactive circle is smaller and pushed down. On a tablet it is 56dp starting 12dp
            // from the top, so it ends at 68dp. An active circle is 70dp starting at 0.
            avatarVerticalPadding = 12.dp
            backgroundColor = colorResource(R.color.profile_stub_color)
            iconTintColor = colorResource(R.color.profile_stub_tint_color)
            border = null
        }
    } else {
         avatarBoxSize = 76.dp
         iconDefaultSize = 18.dp
         if (profileObject.isActive){
             avatarSize = 56.dp
             avatarVerticalPadding = 0.dp
             backgroundColor = colorResource(R.color.profile_stub_selected_color)
             border = BorderStroke(1.dp, PremierTheme.colors.secondary)
             iconTintColor = colorResource(R.color.profile_options_icon_color)
         } else {
             // Phone values follow the same pattern. Inactive is 42dp from 7dp, ending at 49dp,
             // and active is 56dp from 0.
             avatarSize = 42.dp
             avatarVerticalPadding = 7.dp
             backgroundColor = colorResource(R.color.profile_stub_color)
             iconTintColor = colorResource(R.color.profile_stub_tint_color)
             border = null
         }
     }

    // "ADD_PROFILE" is the id of the stub entry used to add a new profile
    val profileLabelStub = when(profileObject.profile.id){
        "ADD_PROFILE" -> R.drawable.add_profile_ic
        else                   -> R.drawable.unauth_profile_avatar_ic
    }
    // A null avatar also counts as special, because null != 1 is true. In that case AsyncImage
    // receives a null model.
    val isSpecialProfile = profileObject.profile.avatar?.id != 1 && profileObject.profile.id != "ADD_PROFILE"
    // The column is a fixed square of avatarBoxSize. The weighted Box takes whatever height
    // remains after the title.
    Column(modifier = Modifier.size(avatarBoxSize), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = avatarVerticalPadding),
            contentAlignment = Alignment.TopCenter
        ) {
            // Special profiles get a transparent background so the image alone fills the circle.
            // Stub icons sit on the state's background color instead.
            val buttonColors = if ( isSpecialProfile ) ButtonDefaults.outlinedButtonColors(Color.Transparent) else ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor)
            // Zero content padding lets the image reach the edge of the CircleShape.
            OutlinedButton(
                onClick = { onClick(profileObject.profile)},
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp),
                border = border,
                colors = buttonColors,
                modifier = Modifier.size(avatarSize),
            ){
                if (isSpecialProfile) {
                    AsyncImage(
                        model = profileObject.profile.avatar?.url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // Here the drawable comes from profileLabelStub: the add icon for the
                    // ADD_PROFILE id, and the generic avatar icon for any other id.
                    Icon(painter = painterResource(profileLabelStub), contentDescription = null,
                        modifier = Modifier.size(iconDefaultSize), tint = iconTintColor)
                }
            }
        }
        // The tablet and phone layouts differ only in text style. In both, the title is cut to one
        // line with an ellipsis.
        if (configuration.isTablet()){
            AtomTextAccentM(text = profileObject.profile.title,
                modifier = Modifier.padding(top = 4.dp),
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis)
        } else {
            AtomTextAccentS(
                text = profileObject.profile.title,
                modifier = Modifier.padding(top = 4.dp),
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
