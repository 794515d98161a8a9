/*
 * Shows the bank-selection dialog for a payment, reading every flag from one observed
 * SelectBankState and sending every user action to the single listener. The dialog wrapper gets
 * the tablet and child-profile flags as lambdas, and this code picks the content size and supplies
 * the input field. The field only reports edits as OnInputChange, so typed text appears once the
 * listener's handler updates inputText.
 */
package one.premier.handheld.presentationlayer.compose.organisms.payment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.billing.sbp.SelectBankAction
import one.premier.features.billing.sbp.SelectBankContent
import one.premier.features.billing.sbp.SelectBankState
import one.premier.handheld.presentationlayer.compose.extensions.conditional

@Composable
fun SelectBankAppOrganism(
    state: State<SelectBankState>,
    listener: (SelectBankAction) -> Unit,
) {

    TransformerDialogMolecule(
        modifier = Modifier.conditional(!state.value.isTablet) {
            // Any tap outside the inputs hides the keyboard
            pointerInput(listener) {
                // onPress fires when a finger goes down and onTap after a completed tap, so one
                // tap sends OnCloseKeyboard twice. Keying pointerInput on listener restarts
                // detection when the listener changes.
                detectTapGestures(
                    onPress = { listener(SelectBankAction.OnCloseKeyboard) },
                    onTap = { listener(SelectBankAction.OnCloseKeyboard) },
                )
            }
        },
        isTablet = { state.value.isTablet },
        isChild = { state.value.isChildProfile },
    ) {
        // Tablets get a fixed 430 by 718 dp box; phones fill the width and wrap their height,
        // stretching to full height only when fillMaxHeight is set.
        val modifier = if (state.value.isTablet) {
            Modifier.size(430.dp, 718.dp)
        } else {
            Modifier.fillMaxWidth().wrapContentHeight()
                .conditional(state.value.fillMaxHeight) { fillMaxHeight() }
        }
        SelectBankContent(
            state = state,
            isTablet = { state.value.isTablet },
            isKeyboardOpen = state.value.isTextFieldFocused,
            inputContent = {
                OutlinedTextField(
                    value = state.value.inputText,
                    onValueChange = { listener(SelectBankAction.OnInputChange(it)) },
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            listener = listener,
            modifier = modifier,
        )
    }
}
