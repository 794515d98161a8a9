package gpm.tnt_premier.handheld.presentationlayer.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButton
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.composeatomic.theme.PremierTheme

/**
 * Full-screen warning shown before playback while driving. The cross and the system back call
 * onClose; the button calls onBackRouter, so the two dismiss paths may differ.
 */
@Composable
fun DriveWarningDialog(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClose: () -> Unit,
    onBackRouter: () -> Unit,
) {
    BackHandler(onBack = onClose)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colors.colorOverlay),
    ) {
        // clickable before padding: the touch target is the 24dp icon plus 12dp on each side.
        AtomImage(
            modifier = Modifier
                .offset((-40).dp, 40.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClose,
                )
                .padding(12.dp)
                .size(24.dp)
                .align(Alignment.TopEnd),
            model = R.drawable.ic_cross,
        )
        Column(
            modifier = modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AtomImage(
                modifier = Modifier.size(72.dp),
                model = gpm.tnt_premier.uikit.R.drawable.ic_alert_new,
            )
            AtomSpace(26.dp)
            AtomTextTitle(
                text = stringResource(R.string.drive_warning_dialog_title),
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center,
            )
            AtomSpace(16.dp)
            AtomTextParagraph(
                text = stringResource(R.string.drive_warning_dialog_body),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center,
            )
            AtomSpace(20.dp)
            AtomButton(
                buttonContentState = ButtonContentState.MessageRes(R.string.drive_warning_dialog_button_text),
                style = PrimaryMediumButtonStyleAttr(PremierTheme.colors),
                state = ButtonState.Active,
                modifier = Modifier.width(240.dp),
                onClick = onBackRouter,
            )
        }
    }
}
