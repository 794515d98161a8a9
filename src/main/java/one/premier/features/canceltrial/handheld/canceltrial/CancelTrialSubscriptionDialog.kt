/*
 * Puts the cancel-trial content inside a TransformerDialogMolecule and turns its button clicks and
 * the close icon into CancelTrialSubscriptionAction values sent to a single handler. The state
 * passes through to the content unchanged. The tablet flag is read once and drives the size, the
 * full-screen mode and whether a close action exists.
 */
package one.premier.features.canceltrial.handheld.canceltrial

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun CancelTrialSubscriptionDialog(
    state: State<CancelTrialSubscriptionState>,
    handler: (CancelTrialSubscriptionAction) -> Unit,
) {
    // The same flag is read again in the content, so both places must agree on the device type.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    // On tablets the dialog wraps its content and is at most 430dp wide, with a close button. On
    // phones it fills the width and goes full screen.
    TransformerDialogMolecule(
        modifier = if (isTablet) {
            // On a wide tablet screen, wrapping the size before capping the width keeps the dialog
            // at most 430dp wide.
            Modifier
                .wrapContentSize()
                .widthIn(max = 430.dp)
        } else {
            Modifier.fillMaxWidth()
        },
        alignmentContainer = Modifier.padding(end = 12.dp),
        isTablet = { isTablet },
        isChild = { false },
        isFullScreen = !isTablet,
        onClose = if (isTablet) { { handler(CancelTrialSubscriptionAction.OnCloseIconClick) } } else null,
    ) {
        // The stay button sends OnStaySubscribedButtonClick and the cancel button sends
        // OnCancelSubscriptionButtonClick. On phones, onClose is null, so this code sends
        // OnCloseIconClick only on tablets.
        CancelTrialSubscriptionContent(
            state = state,
            onApproveButtonClick = { handler(CancelTrialSubscriptionAction.OnStaySubscribedButtonClick) },
            onCancelButtonClick = { handler(CancelTrialSubscriptionAction.OnCancelSubscriptionButtonClick) },
        )
    }
}
