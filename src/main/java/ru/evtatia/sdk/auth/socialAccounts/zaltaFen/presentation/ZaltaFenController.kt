/*
 * Connects a ZaltaFen RuntimeViewModel to Compose UI. Each effect goes to local dialog state, the
 * hosting activity's intent, the onBack callback or showEffect, in that order of cases. Any
 * exception becomes an alert notice, and ZaltaFenScreen is drawn from mapped states. One
 * remembered Notice channel is shared by the exception handler, openSbol and the screen. The
 * access dialog is driven by a saveable flag: the OpenSberDialog effect sets it, and every dialog
 * button clears it before sending Open or Cancel.
 */
package ru.evtatia.sdk.auth.socialAccounts.zaltaFen.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.ZaltaFen
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun ZaltaFenController(
    viewModel: RuntimeViewModel<ZaltaFen.State, ZaltaFen.Action, ZaltaFen.Effect>,
    dialogTitle: String,
    showEffect: (effect: ZaltaFen.Effect) -> Unit,
    onBack: () -> Unit
) {

    val context = LocalContext.current
    // remember keeps one channel across recompositions; a fresh channel on each pass would split
    // senders from the screen that was given the earlier instance.
    val localNoticeChannel = remember {
        Channel<Notice>()
    }
    // findActivity can yield null, which makes intent null, so a later Open effect falls through
    // to Cancel.
    val activity = context.findActivity()
    val intent = activity?.intent

    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    val showSbolInfoDialog = rememberSaveable { mutableStateOf(false) }
    viewModel.effects.observe { effect ->
        when (effect) {
            is ZaltaFen.Effect.OpenSberDialog -> {
                showSbolInfoDialog.value = true
            }

            is ZaltaFen.Effect.Open -> {
                // Sber ID return url and OAuth parameters are read from the hosting activity's intent
                val returnUrl = intent?.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl")
                val sberOauthCodeParameters = intent?.getParcelableExtra<SberOauthCodeParameters>(
                    "ru.evtatia.sdk.auth.sberOauthCodeParameters"
                )
                // Both extras are required; if either is absent the flow is cancelled instead of
                // being left waiting on an effect that never resolves.
                if (returnUrl != null && sberOauthCodeParameters != null) {
                    context.openSbol(
                        parameters = sberOauthCodeParameters,
                        returnUrl = returnUrl,
                        errorNoticeChannel = localNoticeChannel
                    )
                } else {
                    viewModel.handleAction(ZaltaFen.Action.Cancel)
                }
            }

            is ZaltaFen.Effect.Finish -> {
                onBack()
            }

            else -> {
                showEffect(effect)
            }
        }
    }

    // The exception value is ignored, so every failure shows the same generic text; with the
    // default rendezvous Channel, send suspends until a receiver takes the notice.
    viewModel.exceptions.observe { _ ->
        localNoticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Until the first state is mapped, the screen renders ZaltaFenUiState.Empty.
    val uiState by viewModel.states.observeAsUiState(
        ZaltaFenUiState.Empty, ZaltaFen.State::mapToUiState
    )

    // The screen's action sends Open directly, bypassing the access dialog.
    ZaltaFenScreen(
        state = uiState,
        errorNoticeChannel = localNoticeChannel,
        onBack = onBack,
        action = { viewModel.handleAction(ZaltaFen.Action.Open) }
    )

    if (showSbolInfoDialog.value) {
        // Dismiss and cancel both map to Cancel; only confirm continues with Open.
        ShowAccessDialog(
            dialogTitle = dialogTitle,
            onConfirm = {
                showSbolInfoDialog.value = false
                viewModel.handleAction(ZaltaFen.Action.Open)
            },
            onDismiss = {
                showSbolInfoDialog.value = false
                viewModel.handleAction(ZaltaFen.Action.Cancel)
            },
            onCancel = {
                showSbolInfoDialog.value = false
                viewModel.handleAction(ZaltaFen.Action.Cancel)
            }
        )
    }
}

@Composable
private fun ShowAccessDialog(
    dialogTitle: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    YmAlertDialog(
        title = dialogTitle,
        message = stringResource(id = R.string.auth_allow_access_dialog_message),
        confirmTitle = stringResource(id = R.string.auth_loading_social_account_dialog_ok),
        dismissTitle = stringResource(id = R.string.auth_loading_social_account_dialog_cancel),
        neutralButton = true,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        onCancel = onCancel
    )
}
