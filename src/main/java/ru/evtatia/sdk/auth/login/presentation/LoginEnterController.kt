/*
 * Runs the login-entry step in Compose. User input goes to the runtime view model as actions, and
 * the screen renders the view model's states after mapping them to UI state. Effects from the view
 * model become local UI: failure notices, a wait-confirmation bottom sheet, an expiry dialog or
 * navigation to forced registration. Any other effect goes to showEffect. One notice channel is
 * shared by the screen, the bottom sheet, the exception observer and the failure handler. The
 * bottom sheet is shown only while its data state is non-null.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.base.BaseFragment
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginEnterController(
    viewModel: RuntimeViewModel<LoginEnter.State, LoginEnter.Action, LoginEnter.Effect>,
    config: Config,
    resourceMapper: ResourceMapper,
    processId: String,
    expireAt: OffsetDateTime,
    processType: ProcessType,
    passwordRecoverySuccess: Boolean,
    onBack: () -> Unit,
    showEffect: (LoginEnter.Effect) -> Unit
) {
    val context = LocalContext.current
    // Remembered so every recomposition sends to the same channel that LoginEnterScreen reads
    // from.
    val notice = remember { Channel<Notice>() }
    val navController = LocalView.current.findNavController()
    // Uses plain remember, not rememberSaveable, so open sheet data is lost on a configuration
    // change, unlike the two dialog flags below.
    val waitConfirmationBottomSheetData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val coroutineScope = rememberCoroutineScope()
    var showExpireDialog by rememberSaveable { mutableStateOf(false) }
    // The parameter is read only on first composition. After the user dismisses the dialog, it
    // stays hidden even if passwordRecoverySuccess is still true.
    var showPasswordRecoverySuccessDialog by rememberSaveable {
        mutableStateOf(passwordRecoverySuccess)
    }

    // Only ShowFailure and ShowExpireDialog are handled locally. Every other effect is delegated
    // unchanged.
    viewModel.effects.observe { effect ->
        when (effect) {
            is LoginEnter.Effect.ShowFailure -> handleLoginFailure(
                config = config,
                controller = navController,
                channel = notice,
                mapper = resourceMapper,
                context = context,
                state = waitConfirmationBottomSheetData,
                failure = effect.failure
            )
            is LoginEnter.Effect.ShowExpireDialog -> showExpireDialog = true
            else -> showEffect(effect)
        }
    }
    // Any exception gets the same generic alert, whatever its type.
    viewModel.exceptions.observe {
        notice.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Content(true) is shown until the first state arrives from the view model.
    val state by viewModel.states.observeAsUiState(LoginEnterUiState.Content(true)) { mapToUiState(it) }
    // Submit sends CheckExpiration with the process id and expiry time. The login text reaches the
    // view model only through LoginChanged actions.
    LoginEnterScreen(
        state = state,
        channel = notice,
        onBackClick = onBack,
        onLoginChange = { viewModel.handleAction(LoginEnter.Action.LoginChanged(it)) },
        onSubmitClick = { viewModel.handleAction(LoginEnter.Action.CheckExpiration(processId, expireAt)) }
    )

    waitConfirmationBottomSheetData.value?.let { confirmData ->
        WaitConfirmationBottomSheet(
            data = confirmData,
            sheetState = sheetState,
            exceptionChannel = notice,
            hideBottomSheet = {
                sheetState.dismiss(coroutineScope) {
                    // Setting the data to null removes the sheet from composition at the non-null
                    // check above. This runs inside the dismiss callback, not right away.
                    waitConfirmationBottomSheetData.value = null
                }
            }
        )
    }

    if (showExpireDialog) {
        // The action restarts the process through the view model and does not reset
        // showExpireDialog here. Only onDismiss hides the dialog.
        ExpireDialog(
            mapper = resourceMapper,
            processType = processType,
            onAction = {
                viewModel.handleAction(LoginEnter.Action.RestartProcess)
            },
            onDismiss = {
                showExpireDialog = false
            }
        )
    }

    if (showPasswordRecoverySuccessDialog) {
        PasswordRecoverySuccessDialog(
            onAction = {
                viewModel.handleAction(LoginEnter.Action.RestartProcess)
            },
            onDismiss = {
                showPasswordRecoverySuccessDialog = false
            }
        )
    }
}

/**
 * Declared suspend so it can run inside the effect observer, whose block also suspends on
 * Channel.send.
 */
private suspend fun handleLoginFailure(
    config: Config,
    controller: NavController,
    channel: Channel<Notice>,
    mapper: ResourceMapper,
    context: Context,
    state: MutableState<WaitConfirmationBottomSheetData?>,
    failure: Failure
) {
    // Branches are checked in order. An IllegalParametersFailure never reaches the auto-enrollment
    // or generic branches.
    when {
        // Only an illegal "value" parameter is reported; other illegal parameters are ignored
        failure is IllegalParametersFailure -> {
            // parameterNames may be null, and the == true check treats null as no match, so
            // nothing is shown.
            if (failure.parameterNames?.any { it == "value" } == true) {
                channel.noticeError(context.getString(R.string.auth_login_illegal_value_error))
            }
        }
        // With enableAutoEnrollment off, an account-not-found failure falls through to the generic
        // handler.
        config.enableAutoEnrollment &&
                failure is FeatureFailure &&
                failure.error is ErrorAccountNotFound -> {
            // The flag in the bundle marks this as a forced registration for the loading
            // destination.
            controller.navigate(
                R.id.authLoadingFragment,
                bundleOf("isForcedRegistration" to true),
                BaseFragment.navOptions
            )
        }
        else -> {
            // When handleFailure invokes the lambda, its value becomes the sheet data, and that
            // makes the wait-confirmation sheet appear.
            channel.handleFailure(failure, mapper) {
                state.value = WaitConfirmationBottomSheetData(it)
            }
        }
    }
}

@Composable
private fun PasswordRecoverySuccessDialog(
    onAction: () -> Unit,
    onDismiss: () -> Unit
) {
    YmAlertDialog(
        title = stringResource(R.string.auth_password_recovery_success_dialog_title),
        description = stringResource(R.string.auth_password_recovery_success_dialog_description),
        actionText = stringResource(R.string.auth_password_recovery_success_dialog_action),
        onAction = onAction,
        onDismissRequest = onDismiss
    )
}
