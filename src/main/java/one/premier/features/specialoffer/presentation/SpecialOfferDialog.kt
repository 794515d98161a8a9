/*
 * Puts the special offer content inside a dialog shell and passes each user tap to the single
 * listener as a SpecialOfferAction. On tablets the shell wraps its content up to 430dp wide. On
 * phones it fills the available width and gets a null onClose.
 */
package one.premier.features.specialoffer.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule

@Composable
internal fun SpecialOfferDialog(
    state: SpecialOfferState,
    listener: (SpecialOfferAction) -> Unit
) {
    TransformerDialogMolecule(
        modifier = if (state.isTablet) Modifier.wrapContentSize().widthIn(max = 430.dp) else Modifier.fillMaxWidth(),
        alignmentContainer = Modifier.padding(end = 12.dp),
        isTablet = { state.isTablet },
        isChild = { false },
        // the close button is shown on tablets only
        onClose = if (state.isTablet) {
            // Keying remember on the listener keeps the same close lambda across recompositions
            // and builds a new one only when the listener changes.
            remember(listener) { { listener(SpecialOfferAction.OnCloseClick) } }
        } else {
            null
        }
    ) {
        // Approve, reject and agreement taps map one-to-one onto actions, and the content never
        // calls the listener directly.
        SpecialOfferDialogContent(
            state = state,
            onApproveClick = { listener(SpecialOfferAction.OnApproveClick) },
            onRejectClick = { listener(SpecialOfferAction.OnRejectClick) },
            onAgreementClick = { listener(SpecialOfferAction.OnAgreementClick) }
        )
    }
}
