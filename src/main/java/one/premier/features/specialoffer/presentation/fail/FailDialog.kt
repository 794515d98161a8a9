/*
 * Shows the fail dialog content inside a TransformerDialogMolecule whose layout depends on the
 * device type. On tablets the dialog wraps its content up to 430 dp wide and gets the close
 * callback. On phones it fills the width and gets null instead of a close callback.
 */
package one.premier.features.specialoffer.presentation.fail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun FailDialog(
    state: FailDialogState,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Read once per composition, this drives both the width rule and whether a close callback is
    // passed.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    TransformerDialogMolecule(
        if (isTablet) {
            Modifier
                .wrapContentSize()
                .widthIn(max = 430.dp)
        } else {
            Modifier.fillMaxWidth()
        },
        Modifier.padding(end = 12.dp),
        { isTablet },
        {},
        onCloseClick = if (isTablet) {
            { onCloseClick() }
        } else {
            null
        },
    ) {
        FailDialogContent(
            state = state,
            onActionClick = onActionClick,
        )
    }
}
