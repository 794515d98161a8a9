package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule

@Composable
fun EnablePushNotificationDialogOrganism(
    isEnabled: Boolean,
    isSystemEnabled: Boolean,
    textDescription: String,
    onClick: () -> Unit,
    dismissDialog: () -> Unit
) {
    TransformerDialogMolecule(
        rightTabletMarginValue = remember(isEnabled) { { isEnabled } },
        leftTabletMarginValue = remember(isSystemEnabled) { { isSystemEnabled } },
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

/**
 * The bell shows whenever notifications are off in the app, in the system, or in both.
 */
@Composable
private fun PickEnableNotificationIcon(isEnabled: Boolean, isSystemEnabled: Boolean) {
    // No icon when notifications are enabled both in the app and in the system
    if (isEnabled && isSystemEnabled) return
    // A null description marks the bell as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = R.drawable.ic_bell_notification),
        contentDescription = null,
        modifier = Modifier.size(76.dp)
    )
}
