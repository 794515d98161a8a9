package one.premier.features.canceltrial.handheld.thanksforstaysubs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * On tablets this is a dialog at most 430dp wide, with a visible close button. On phones it fills
 * the width, the close button is hidden and a 40dp close-button offset is passed.
 */
@Composable
internal fun ThanksForStaySubscribedDialog(
    state: State<ThanksForStaySubscribedState>,
    actionHandler: (ThanksForStaySubscribedAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val modifier = if (isTablet) Modifier
        .wrapContentSize()
        .widthIn(max = 430.dp)
    else Modifier.fillMaxWidth()
    val headerCloseButtonModifier = Modifier.padding(end = 12.dp)
    val headerCloseButtonVisible: () -> Boolean = { isTablet }
    val headerCloseButtonColor: () -> Color? = { null }
    val headerCloseButtonOffset: Dp? = if (isTablet) null else 40.dp
    // A close action exists only on tablets, where the button is visible. On phones it is null,
    // and leaving the dialog goes through the content button.
    val headerCloseButtonAction: (() -> Unit)? = if (isTablet) ({
        actionHandler(
            ThanksForStaySubscribedAction.OnCloseClick
        )
    }) else null

    TransformerDialogMolecule(
        modifier = modifier,
        headerCloseButtonModifier = headerCloseButtonModifier,
        headerCloseButtonVisible = headerCloseButtonVisible,
        headerCloseButtonColor = headerCloseButtonColor,
        headerCloseButtonOffset = headerCloseButtonOffset,
        headerCloseButtonAction = headerCloseButtonAction,
        content = { paddingValues ->
            ThanksForStaySubscribedContent(
                state = state,
                onButtonClick = { actionHandler(ThanksForStaySubscribedAction.OnButtonClick) },
            )
        },
    )
}
