/*
 * Hosts the auxiliary token issue flow by linking the view model's states, effects and exceptions
 * to the screen. States are mapped through the resource mapper into an AuxTokenIssueUiState for
 * AuxTokenIssueScreen. Failures and exceptions become notices in a channel that is also passed to
 * the screen. Issuing first opens a confirmation dialog, and only its positive button sends
 * Action.IssueAuxToken, while retry sends that action directly.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Action
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Effect
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.State
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun AuxTokenIssueController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    accessToken: String,
    scopes: List<AuxTokenScope>,
    authCenterClientId: String,
    resourceMapper: ResourceMapper,
    showEffect: (Effect) -> Unit,
    onBack: () -> Unit
) {

    val context = LocalContext.current

    // Remembered so every recomposition reuses one channel, which both error paths write to and
    // the screen reads.
    val notices = remember { Channel<Notice>() }
    // Saveable, so an open dialog is still open after the activity is recreated.
    val showAccessDialog = rememberSaveable { mutableStateOf(false) }

    // Only issue failures are handled here, as error notices; every other effect goes to the
    // caller.
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.AuxTokenIssueFailed -> noticeError(notices, resourceMapper.map(effect.failure))
            else -> showEffect.invoke(effect)
        }
    }

    // Every exception shows the same generic alert, whatever its cause.
    viewModel.exceptions.observe {
        notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Shows Progress until the view model emits its first state.
    val uiState: AuxTokenIssueUiState by viewModel.states.observeAsUiState(
        initial = AuxTokenIssueUiState.Progress,
        map = { state -> state.mapToUiState(resourceMapper) }
    )

    AuxTokenIssueScreen(
        notices = notices,
        uiState = uiState,
        onClose = onBack,
        onRetryAuxTokenIssue = {
            viewModel.handleAction(Action.IssueAuxToken(accessToken, scopes, authCenterClientId))
        },
        onIssueAuxToken = {
            showAccessDialog.value = true
        }
    )

    // Dismissing the dialog calls onBack and leaves the flow, whereas the negative button only
    // hides the dialog.
    if (showAccessDialog.value) {
        ShowAccessDialog(
            onDismiss = onBack,
            onPositive = {
                viewModel.handleAction(Action.IssueAuxToken(accessToken, scopes, authCenterClientId))
            },
            onNegative = {
                showAccessDialog.value = false
            }
        )
    }
}

@Composable
private fun ShowAccessDialog(
    onDismiss: () -> Unit,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    YmAlertDialog(
        title = stringResource(R.string.auth_allow_access_dialog_title),
        message = stringResource(R.string.auth_allow_access_dialog_message),
        negativeAction = stringResource(R.string.auth_allow_access_dialog_negative_action),
        positiveAction = stringResource(R.string.auth_allow_access_dialog_positive_action),
        onDismiss = onDismiss,
        onPositive = onPositive,
        onNegative = onNegative,
        isNegativeActionFilled = true
    )
}
