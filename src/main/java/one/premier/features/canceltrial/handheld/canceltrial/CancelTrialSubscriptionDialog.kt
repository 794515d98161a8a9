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
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    // On tablets the dialog wraps its content and is at most 430dp wide. On phones it fills the
    // width, goes full screen and gets a 40dp header.
    TransformerDialogMolecule(
        modifier = if (isTablet) {
            Modifier
                .wrapContentSize()
                .widthIn(max = 430.dp)
        } else {
            Modifier.fillMaxWidth()
        },
        closeBtnModifier = Modifier.padding(end = 12.dp),
        isFullScreen = { !isTablet },
        onHide = { },
        headerSize = if (isTablet) null else 40.dp,
        onCloseAction = if (isTablet) { { handler(CancelTrialSubscriptionAction.Cancel) } } else null,
    ) {
        CancelTrialSubscriptionContent(
            state = state,
            onApproveButtonClick = { handler(CancelTrialSubscriptionAction.Approve) },
            onCancelButtonClick = { handler(CancelTrialSubscriptionAction.Cancel) },
        )
    }
}
