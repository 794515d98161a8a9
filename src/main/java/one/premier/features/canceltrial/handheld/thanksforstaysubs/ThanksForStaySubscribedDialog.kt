/*
 * Puts the thanks content inside TransformerDialogMolecule and turns the UI callbacks into
 * ThanksForStaySubscribedAction values sent through actionHandler. The content's button always
 * sends OnButtonClick. OnCloseClick can only be sent on tablets, because phones get a null onClose
 * and no close button.
 */
package one.premier.features.canceltrial.handheld.thanksforstaysubs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * On tablets this is a dialog at most 430dp wide, with a visible close button. On phones it fills
 * the width and the close button is hidden.
 */
@Composable
internal fun ThanksForStaySubscribedDialog(
    state: State<ThanksForStaySubscribedState>,
    actionHandler: (ThanksForStaySubscribedAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    // The tablet modifier sizes the dialog to its content and caps its width, while the phone
    // modifier stretches it across the screen.
    val modifier = if (isTablet) Modifier
        .wrapContentSize()
        .widthIn(max = 430.dp)
    else Modifier.fillMaxWidth()
    // This 12dp end padding is passed as alignmentContainer, which places the header close button.
    val headerCloseButtonModifier = Modifier.padding(end = 12.dp)
    // The lambda is called right away for hasCloseButton, so it just carries the isTablet value
    // read in this composition.
    val headerCloseButtonVisible: () -> Boolean = { isTablet }
    // On phones this is null, so the dialog has no close handler and the only action left is the
    // content button.
    val headerCloseButtonAction: (() -> Unit)? = if (isTablet) ({
        actionHandler(
            ThanksForStaySubscribedAction.OnCloseClick
        )
    }) else null

    TransformerDialogMolecule(
        modifier = modifier,
        alignmentContainer = headerCloseButtonModifier,
        isTablet = { isTablet },
        isChild = { false },
        onClose = headerCloseButtonAction,
        hasCloseButton = headerCloseButtonVisible(),
        content = {
            ThanksForStaySubscribedContent(
                state = state,
                onButtonClick = { actionHandler(ThanksForStaySubscribedAction.OnButtonClick) },
            )
        },
    )
}
