/*
 * Connects a select-account view model to its screen. User taps become view-model actions that
 * carry the process id, login, time and process type. Effects come back three ways: an expired
 * process raises a dialog flag, failures become error notices on a snackbar channel, and every
 * other effect goes to the caller's showEffect. Uncaught view-model exceptions post a generic
 * alert to the same channel.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun SelectAccountController(
    viewModel: RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>,
    processId: String,
    time: OffsetDateTime?,
    login: String?,
    isNewUser: Boolean,
    processType: ProcessType,
    accounts: Array<Account>,
    config: Config,
    resourceMapper: ResourceMapper,
    showEffect: (SelectAccount.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The channel is remembered so every recomposition shares the one instance the screen reads
    // from; it is a rendezvous channel, so each send suspends until the screen receives the
    // notice.
    val showSnackBar = remember { Channel<Notice>() }
    // Saved with rememberSaveable so an open expire dialog survives configuration changes; only
    // the dialog's dismiss callback clears it.
    var showExpireErrorDialog by rememberSaveable { mutableStateOf(false) }
    viewModel.effects.observe {
        when (it) {
            is SelectAccount.Effect.ShowExpireDialog -> showExpireErrorDialog = true
            is SelectAccount.Effect.ShowFailure -> {
                // The failure is first mapped to displayable text by the resource mapper, then
                // queued as an error notice.
                showSnackBar.noticeError(resourceMapper.map(it.failure))
            }

            else -> showEffect(it)
        }
    }
    // Any exception from the view model shows the same default error string, whatever the cause.
    viewModel.exceptions.observe {
        showSnackBar.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    val state = viewModel.states
        .observeAsUiState(SelectAccountUiState.Content) { it.mapToUiState() }
        .value
    // Account selection sends the chosen id together with the process type, process id and time;
    // creating an account sends the login and the new-user flag instead.
    SelectAccountScreen(
        state = state,
        showSnackbar = showSnackBar,
        processType = processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = accounts,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        backClick = onBack,
        onCreateNewAccount = {
            viewModel.handleAction(
                SelectAccount.Action.CreateNewAccount(
                    processId = processId,
                    login = login,
                    isNewUser = isNewUser,
                    processType = processType
                )
            )
        },
        onSelectAccount = {
            viewModel.handleAction(
                SelectAccount.Action.SelectAccount(
                    process = processType,
                    processId = processId,
                    time = time,
                    accountId = it
                )
            )
        }
    )
    if (showExpireErrorDialog) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            restartProcess = {
                viewModel.handleAction(SelectAccount.Action.RestartProcess)
            },
            dismiss = {
                showExpireErrorDialog = false
            }
        )
    }
    // The constant key makes this run once when the controller enters composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(SelectAccount.Action.SendAnalyticsForScreen(processType))
    }
}
