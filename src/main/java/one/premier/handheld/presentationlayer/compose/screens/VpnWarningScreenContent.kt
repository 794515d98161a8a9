/*
 * Shows a full-screen black warning with a centred column of icon, title, body text and two
 * full-width buttons. All text comes from string resources, and the buttons pass taps straight to
 * the caller's callbacks. The composable holds no state, so the caller decides when the screen is
 * shown and what refreshing or opening settings does. The expanded flag changes only the side
 * padding.
 */
package one.premier.handheld.presentationlayer.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumTextButton
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.shorts.R

@Composable
fun VpnWarningScreenContent(
    expanded: Boolean,
    onRefresh: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // Expanded layouts get wider side padding. Because padding is applied after the 430dp cap, the
    // content width is at most 430 − 2×60 = 310dp when expanded and 430 − 2×32 = 366dp otherwise.
    val horizontalPadding = if (expanded) 60.dp else 32.dp
    // The box fills the screen and centres the column both ways. The column wraps its content, so
    // it sits in the middle of the screen vertically as well as horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 430.dp)
                .padding(horizontal = horizontalPadding, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, so its null contentDescription lets accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.icon_network),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The text resources come from the gpm.tnt_premier module's R class, while the icon
            // uses the imported features.shorts R class.
            AtomTextH1(
                text = stringResource(id = gpm.tnt_premier.R.string.vpn_warning_dialog_title),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Full width lets the centred paragraph wrap across the whole padded width instead of
            // shrinking to its longest line.
            AtomTextParagraph(
                text = stringResource(id = gpm.tnt_premier.R.string.vpn_warning_dialog_body),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This button is always Active, so it can be tapped any number of times, and each tap
            // calls onRefresh.
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(
                    stringResource(id = gpm.tnt_premier.R.string.vpn_warning_dialog_refresh),
                ),
                state = ButtonState.Active,
                onClick = onRefresh,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The settings action uses the text-style button variant, so it reads as secondary to
            // the filled refresh button above it.
            AtomPrimaryMediumTextButton(
                content = ButtonContentState.MessageValue(
                    stringResource(id = gpm.tnt_premier.R.string.vpn_warning_dialog_settings),
                ),
                state = ButtonState.Active,
                onClick = onOpenSettings,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
