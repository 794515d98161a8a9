/*
 * Connects the email-entry view model to Compose UI. It maps view model states to a UI state for
 * EmailEnterScreen and turns screen callbacks into actions: email changes, expiration checks with
 * the process type, id and expire time, and a restart from the expiry dialog. Effects either open
 * the local expiry dialog or wait-confirmation sheet, or go to the caller's showEffect. Exceptions
 * become alert notices on one channel that both the screen and the sheet receive.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailEnterController(
    viewModel: RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>,
    config: Config,
    remoteConfig: RemoteConfig,
    showBackButton: Boolean,
    resourceMapper: ResourceMapper,
    email: String?,
    processType: ProcessType,
    processId: String,
    expireTime: OffsetDateTime?,
    showEffect: (EmailEnter.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Kept by remember, so every observer and child composable keeps using the same channel across
    // recompositions.
    val emailChannel = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()
    // A non-null value shows the wait-confirmation sheet and carries the display time from
    // handleFailure; unlike expireDialog it is not saveable.
    val waitConfirmationData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val modalBottomSheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps the expiry dialog open across configuration changes.
    val expireDialog = rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailEnter.Effect.ShowFailure -> {
                val failure = effect.failure
                // An expired registration process opens the expiry dialog instead of a notice, the
                // same result as the ShowExpireDialog effect.
                if (failure is FeatureFailure && failure.error is RegistrationProcessError.ProcessExpired) {
                    expireDialog.value = true
                } else {
                    // Any other failure becomes a notice, and handleFailure may also open the
                    // wait-confirmation sheet by passing a display time to the callback.
                    emailChannel.handleFailure(failure, resourceMapper) { displayTime ->
                        waitConfirmationData.value = WaitConfirmationBottomSheetData(displayTime)
                    }
                }
            }
            is EmailEnter.Effect.ShowExpireDialog -> expireDialog.value = true
            else -> showEffect.invoke(effect)
        }
    }

    // Every exception gives the same generic alert, whatever its type.
    viewModel.exceptions.observe { _ ->
        emailChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Content(true) is the UI state until states emit; each later state goes through mapToUiState.
    val emailEnterUiState = viewModel.states.observeAsUiState(
        EmailEnterUiState.Content(true)
    ) { mapToUiState(it, resourceMapper) }.value

    EmailEnterScreen(
        emailEnterUiState,
        emailChannel,
        config,
        remoteConfig,
        showBackButton,
        email,
        { viewModel.handleAction(EmailEnter.Action.ChangeEmail(it)) },
        onBack,
        { viewModel.handleAction(EmailEnter.Action.CheckExpiration(processType, processId, expireTime)) }
    )

    if (expireDialog.value) {
        ExpireDialog(
            resourceMapper,
            processType,
            { viewModel.handleAction(EmailEnter.Action.RestartProcess) },
            { expireDialog.value = false }
        )
    }

    waitConfirmationData.value?.let {
        WaitConfirmationBottomSheet(
            it,
            modalBottomSheetState,
            emailChannel,
            {
                // The data is cleared inside the dismiss callback, which removes the sheet from
                // composition.
                modalBottomSheetState.dismiss(scope) { waitConfirmationData.value = null }
            }
        )
    }

    // The constant key makes this run once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleAction(EmailEnter.Action.SendAnalyticsForScreen(processType))
    }
}
