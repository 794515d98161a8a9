/*
 * Builds the shorts onboarding screen about device orientation: a title, a centered block with an
 * image and two description texts, and a full-width primary button that calls onClick. The outer
 * column places these three parts with SpaceBetween, so the title sits at the top and the button
 * at the bottom, while the inner column keeps the image and texts together. The current
 * orientation, read from LocalConfiguration, changes only the button's bottom padding. Test tags
 * let UI tests find the screen and the button.
 */
package one.premier.handheld.presentationlayer.compose.organisms.shorts

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun OnBoardOrientationOrganism(modifier: Modifier, onClick: () -> Unit) {
    // True only for portrait, so landscape and undefined orientations both count as not portrait
    // and drop the button's bottom padding to zero.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // SpaceBetween spreads the children only when the caller's modifier gives the column more
    // height than its content needs; otherwise the title, block and button sit packed together.
    Column(
        modifier = modifier.testTag("PREMS_FIRST_ONBOARD_SCREEN_TAG"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AtomTextH2(text = stringResource(R.string.shorts_onboard_title))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AtomImage(
                model = R.drawable.ic_orientation,
                modifier = Modifier.size(256.dp),
            )
            AtomTextH3(
                text = stringResource(R.string.shorts_onboard_description),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center
            )
            AtomTextBody(
                text = stringResource(R.string.shorts_onboard_description_second),
                modifier = Modifier.padding(top = 8.dp),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center
            )
        }
        AtomPrimaryMediumButton(
            content = ButtonContentState.MessageRes(
                R.string.shorts_onboard_button
            ),
            state = ButtonState.Active,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (isPortrait) 16.dp else 0.dp)
                .testTag("PREMS_SHORTS_ONBOARD_BUTTON_TAG"),
            onClick = onClick
        )
    }
}
