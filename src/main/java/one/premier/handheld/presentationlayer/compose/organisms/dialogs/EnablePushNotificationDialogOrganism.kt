/*
 * Builds the prompt that asks the user to turn on push notifications inside a
 * TransformerDialogMolecule. The organism passes the app-level flag as the molecule's tablet flag
 * and the system-level flag as its child flag. Its content is a bell icon, then a title, a
 * description, an enable button and, in the large layout, a close button. The icon is dropped once
 * both flags are true. The caller owns both the button's onClick and the dismissal.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun EnablePushNotificationDialogOrganism(
    isEnabled: Boolean,
    isSystemEnabled: Boolean,
    textDescription: String,
    onClick: () -> Unit,
    dismissDialog: () -> Unit
) {
    // The remember keys make each lambda rebuild when its flag changes, so the molecule never
    // reads a stale value.
    TransformerDialogMolecule(
        isTablet = remember(isEnabled) { { isEnabled } },
        isChild = remember(isSystemEnabled) { { isSystemEnabled } },
        content = {
            PickEnableNotificationIcon(isEnabled, isSystemEnabled)
            EnablePushNotificationContent(
                isEnabled = isEnabled,
                dismissDialog = dismissDialog,
                isSystemEnabled = isSystemEnabled,
                textDescription = textDescription,
                onClick = onClick
            )
        }
    )
}

@Composable
private fun PickEnableNotificationIcon(isEnabled: Boolean, isSystemEnabled: Boolean) {
    // No icon when notifications are enabled both in the app and in the system
    if (isEnabled && isSystemEnabled) return
    // Shown when either flag is false, for example enabled in the app but blocked by the system.
    Image(
        painter = painterResource(id = R.drawable.ic_bell_notification),
        contentDescription = null,
        modifier = Modifier.size(76.dp)
    )
}

/**
 * Title, message and the enable button below the bell. The large (tablet) layout puts a close
 * button above them and keeps wider side margins.
 */
@Composable
private fun ColumnScope.EnablePushNotificationContent(
    isEnabled: Boolean,
    dismissDialog: () -> Unit,
    isSystemEnabled: Boolean,
    textDescription: String,
    onClick: () -> Unit,
) {
    // Also sets the content width inside the 430.dp cap: 430 − 2×60 = 310.dp when enabled, and 430
    // − 2×32 = 366.dp otherwise.
    val sidePadding = if (isEnabled) 60.dp else 32.dp
    // Only this branch adds a close control to the content. Without it, dismissDialog is never
    // wired here.
    if (isEnabled) {
        AtomSpace(25.dp)
        // Aligned to the end of the enclosing ColumnScope, with a 32.dp inset from that edge.
        IconButton(
            onClick = dismissDialog,
            modifier = Modifier.align(Alignment.End).padding(end = 32.dp),
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        AtomSpace(8.dp)
    }
    // Because padding is applied after heightIn and widthIn, the 380.dp and 430.dp limits include
    // the side padding.
    Column(
        modifier = Modifier.wrapContentSize().heightIn(max = 380.dp).widthIn(max = 430.dp)
            .padding(horizontal = sidePadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomSpace(20.dp)
        AtomTextH1(
            stringResource(R.string.enable_push_notification),
            textAlign = TextAlign.Center,
        )
        AtomSpace(12.dp)
        AtomTextParagraph(
            textDescription,
            Modifier.fillMaxWidth(),
            PremierTheme.colors.colorTextSecondary,
            textAlign = TextAlign.Center,
        )
        AtomSpace(24.dp)
        // Always active, whatever the two flags are. It just calls onClick and leaves dismissing
        // the dialog to the caller.
        AtomPrimaryMediumButton(
            ButtonContentState.MessageValue(stringResource(R.string.enable_push_button)),
            ButtonState.Active,
            Modifier.fillMaxWidth(),
            onClick,
        )
        AtomSpace(24.dp)
    }
}
