/*
 * Builds a Compose dialog that shows a network icon, a title and body text, and two buttons, with
 * content stacked top to bottom. Each button only reports its choice as a VpnWarningEvent
 * (GoToSettings or ContinueWithVpn) through the caller's eventListener, which handles all
 * behaviour. The isKids flag changes the molecule's settings, side padding, top spacing and icon,
 * while isVpnActive only decides whether the icon is drawn.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumTextButton
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.dialogs.VpnWarningDialogComposeFragment

@Composable
fun VpnWarningDialogOrganism(
    isKids: Boolean,
    isVpnActive: Boolean,
    eventListener: (VpnWarningDialogComposeFragment.VpnWarningEvent) -> Unit
) {
    // Both arguments are lambdas that return isKids, so the molecule reads the current flag rather
    // than a fixed value.
    TransformerDialogMolecule(
        dialogBackground = { isKids },
        isKidsProfile = { isKids }
    ) {
        // Because widthIn(max = 430.dp) comes before padding, the padding sits inside that limit,
        // so content is at most 430 - 2×60 = 310 dp wide for kids and 430 - 2×32 = 366 dp
        // otherwise.
        val horizontalPadding = if (isKids) 60.dp else 32.dp
        if (isKids) {
            // This extra 72 dp gap sits above the Column, so it adds to the column's 380 dp height
            // cap instead of counting inside it.
            AtomSpace(72.dp)
        }
        Column(
           modifier = Modifier
               .wrapContentSize()
               .heightIn(max = 380.dp)
               .widthIn(max = 430.dp)
               .padding(
                   horizontal = horizontalPadding
               ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon can be absent, but the 20 dp gap below it is still added, so the title then
            // starts after the gap.
            PickNetworkIcon(
                isVpnActive = isVpnActive,
                isKids = isKids
            )
            AtomSpace(20.dp)
            AtomTextH1(
                text = stringResource(R.string.vpn_warning_dialog_title),
                textAlign = TextAlign.Center
            )
            AtomSpace(12.dp)
            AtomTextParagraph(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.vpn_warning_dialog_body),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center
            )
            AtomSpace(24.dp)
            AtomPrimaryMediumButton(
                modifier = Modifier.fillMaxWidth(),
                buttonContent = ButtonContentState.MessageValue(
                    message = stringResource(R.string.recovery_pin_go_to_setting_warnings_btn_text)
                ),
                buttonState = ButtonState.Active,
                buttonClick = remember(eventListener) {
                    { eventListener(VpnWarningDialogComposeFragment.VpnWarningEvent.GoToSettings) }
                }
            )
            AtomSpace(16.dp)
            AtomPrimaryMediumTextButton(
                modifier = Modifier.fillMaxWidth(),
                buttonContent = ButtonContentState.MessageValue(
                    message = stringResource(R.string.vpn_warning_dialog_continue_with_vpn)
                ),
                buttonState = ButtonState.Active,
                buttonClick = remember(eventListener) {
                    { eventListener(VpnWarningDialogComposeFragment.VpnWarningEvent.ContinueWithVpn) }
                }
            )
            // This 32 dp gap pads the bottom after the last button and counts toward the 380 dp
            // height cap.
            AtomSpace(32.dp)
        }
    }
}

/**
 * Previews the non-kids variant with VPN off, so the standard network icon is shown and clicks are
 * ignored.
 */
@Composable
@Preview
fun VpnWarningDialogOrganismPreview() {
    VpnWarningDialogOrganism(
        isKids = false,
        isVpnActive = false,
        eventListener = remember { {} }
    )
}

/**
 * Chooses and draws a 60 dp decorative icon with no content description, or nothing at all, based
 * on the two flags.
 */
@Composable
private fun PickNetworkIcon(
    isVpnActive: Boolean,
    isKids: Boolean
) {
    // No icon is shown when both flags are set
    if (isVpnActive && isKids) return

    // This point is reached only when the profile is not kids or VPN is off. A non-kids profile
    // always gets icon_network whatever the VPN state, and icon_kids_network appears only for kids
    // with VPN off.
    val networkImage = if (!isKids) {
        painterResource(R.drawable.icon_network)
    } else {
        painterResource(R.drawable.icon_kids_network)
    }

    Image(
        painter = networkImage,
        contentDescription = null,
        modifier = Modifier
            .size(60.dp)
    )

}
