/*
 * Connects the authentication-finishing view model to its screen and picks the first load action.
 * View model effects go to showEffect, any exception becomes a generic alert notice, and states
 * are mapped to UI state through resourceMapper. The screen's callbacks and the access dialog turn
 * user choices into LoadAcquire or LoadAccount actions. Dialog visibility lives in saveable state
 * shared by the screen callback, loadAcquire and the dialog.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun AuthFinishingSuccessController(
    viewModel: RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>,
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    processId: String,
    accessToken: String,
    applicationInfo: ApplicationInfo?,
    result: BindSocialAccountResult?,
    showEffect: (AuthFinishingSuccess.Effect) -> Unit,
    onReset: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // rememberSaveable keeps the access dialog's visibility across activity recreation, which
    // plain remember would lose.
    val showDialog = rememberSaveable<MutableState<Boolean>> { mutableStateOf(false) }
    // Remembered so the exception observer and the screen share one channel across recompositions.
    // Channel() is a rendezvous channel, so each send suspends until the screen takes the notice.
    val noticeChannel: Channel<Notice> = remember { Channel() }

    viewModel.effects.observe { effect ->
        showEffect(effect)
    }
    // The exception itself is dropped. Every failure shows the same auth_default_error text.
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Progress is shown until the first mapped state arrives.
    val state by viewModel.states.observeAsUiState(
        initialValue = AuthFinishingSuccessUiState.Progress,
        mapper = { state -> state.mapToUiState(resourceMapper) }
    )
    var showAccessDialog by showDialog

    // Requests the acquire flow and hides the access dialog
    fun loadAcquire() {
        viewModel.handleAction(AuthFinishingSuccess.Action.LoadAcquire(processType, processId))
        showAccessDialog = false
    }

    AuthFinishingSuccessScreen(
        state = state,
        receiveChannel = noticeChannel,
        onShowAccessDialog = { showAccessDialog = true },
        onAllowChoose = ::loadAcquire,
        onAllowAccess = {
            viewModel.handleAction(AuthFinishingSuccess.Action.LoadAccount(processType, accessToken, result))
        },
        onEnterAuthData = ::loadAcquire,
        onBack = onBack,
    )
    if (showAccessDialog) {
        YmAlertDialog(
            title = stringResource(id = R.string.auth_allow_access_dialog_title),
            description = stringResource(id = R.string.auth_allow_access_dialog_message),
            negativeActionText = stringResource(id = R.string.auth_allow_access_dialog_negative_action),
            positiveActionText = stringResource(id = R.string.auth_allow_access_dialog_positive_action),
            positiveActionEnabled = true,
            loading = false,
            onDismiss = onReset,
            onNegativeAction = ::loadAcquire,
            onPositiveAction = ::loadAcquire,
        )
    }
    // The constant key runs this once when the controller enters composition, not again when its
    // parameters change. For example, a blank or whitespace-only token with applicationInfo null
    // dispatches LoadAcquire(processType, processId).
    LaunchedEffect(null) {
        if (accessToken.isBlank()) {
            viewModel.handleAction(
                applicationInfo?.let(AuthFinishingSuccess.Action::LoadAppInfo)
                    ?: AuthFinishingSuccess.Action.LoadAcquire(processType, processId)
            )
        } else {
            viewModel.handleAction(AuthFinishingSuccess.Action.LoadAccount(processType, accessToken, result))
        }
    }
}
