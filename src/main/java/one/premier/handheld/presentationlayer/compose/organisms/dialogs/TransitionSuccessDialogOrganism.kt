/*
 * Shows a dialog confirming the move to another subscription, worded from the frozen subscription
 * in the state. One OK button calls onOkClick, and the dialog's own close action calls
 * onCloseClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.billing.yoocassa.R

// source: one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionSuccessDialogOrganism.kt
@Composable
fun TransitionToPremierStartSuccessDialogOrganism(
    state: TransitionToPremierStartSuccessState,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val text = stringResource(
        when (state.frozenSubscription) {
            FrozenSubscription.PREMIER,
            FrozenSubscription.GAZPROM_BONUS -> R.string.transition_premier

            FrozenSubscription.START -> R.string.transition_start
        }
    )
    // Both flags are read from the state through lambdas, and onClose is kept separate from the OK
    // callback.
    TransformerDialogMolecule(
        isTablet = { state.isTablet },
        isChild = { state.isChildProfile },
        onClose = onCloseClick,
    ) {
        Text(
            text = text
        )
        AtomPrimaryMediumButton(
            content = ButtonContentState.MessageRes(R.string.ok),
            state = ButtonState.Active,
            onClick = onOkClick
        )
    }
}
