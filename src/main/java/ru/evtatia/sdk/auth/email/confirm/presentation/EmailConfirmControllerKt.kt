/*
 * Connects an email-confirmation view model to its screen. User input becomes view-model actions,
 * and view-model states become the UI state. Failure and expiry effects are handled locally; all
 * other effects are passed to the caller. Failures, exceptions and the wait sheet all send notices
 * through one shared channel. Two pieces of local state decide whether the expiry dialog and the
 * wait-confirmation bottom sheet are drawn.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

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
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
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

/**
 * Each code change sends codeLength along with the code. Tapping next sends expireAt in a
 * CheckExpiration action, so the view model, not this composable, decides whether the expiry
 * dialog should open.
 */
@Composable
internal fun EmailConfirmController(
    viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>,
    config: RemoteConfig?,
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    productType: Config.ProductType,
    isOffersAccepted: Boolean,
    processId: String,
    email: String,
    codeLength: Int,
    expireAt: OffsetDateTime,
    nextAvailableFrom: OffsetDateTime,
    onBack: () -> Unit,
    showEffect: (EmailConfirm.Effect) -> Unit,
) {

    val context = LocalContext.current
    // The effect handler, the exception observer, the screen and the bottom sheet all post to this
    // one queue. A default Channel() has no buffer, so each send suspends until the screen
    // receives it.
    val errorChannel = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()
    // While this is null, no sheet is composed. A non-null value both shows the sheet and supplies
    // its data.
    val waitConfirmationData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps the dialog open across configuration changes. The sheet data above
    // uses plain remember, so it is lost in that case.
    val isExpireDialogShown = rememberSaveable { mutableStateOf(false) }

    // Only ShowFailure and ShowExpireDialog are handled here. Every other effect goes to
    // showEffect.
    viewModel.effects.observe { effect ->
        when (effect) {
            // the failure handler reports when a confirmation can be retried; show it in the bottom sheet
            is EmailConfirm.Effect.ShowFailure -> errorChannel.handleFailure(effect.failure, resourceMapper) { expiredAt ->
                waitConfirmationData.value = WaitConfirmationBottomSheetData(expiredAt)
            }
            is EmailConfirm.Effect.ShowExpireDialog -> {
                isExpireDialogShown.value = true
            }
            else -> showEffect(effect)
        }
    }

    // The exception's content is ignored. Every exception produces the same generic alert.
    viewModel.exceptions.observe {
        errorChannel.send(Notice.alert(context.getString(AuthR.string.auth_default_error)))
    }

    // EmailConfirmUiState.Init is shown until the first state arrives. Each later state is mapped
    // using the email and nextAvailableFrom passed in.
    val uiState = viewModel.states
        .observeAsUiState(EmailConfirmUiState.Init) { it.mapToUiState(resourceMapper, email, nextAvailableFrom) }.value
    EmailConfirmScreen(
        state = uiState,
        notices = errorChannel,
        isOffersAccepted = isOffersAccepted,
        config = config,
        processType = processType,
        productType = productType,
        onEnterEmail = { viewModel.handleAction(EmailConfirm.Action.ToEmailEntered) },
        onCodeChanged = { code -> viewModel.handleAction(EmailConfirm.Action.CodeChanged(code, codeLength)) },
        onOffersChecked = { checked -> viewModel.handleAction(EmailConfirm.Action.OffersChecked(checked)) },
        onForgot = { viewModel.handleAction(EmailConfirm.Action.Forgot(processType, processId)) },
        onNext = {
            viewModel.handleAction(EmailConfirm.Action.CheckExpiration(processType, processId, expireAt))
        },
        onHelp = { viewModel.handleAction(EmailConfirm.Action.ShowHelp) },
        onRetry = { viewModel.handleAction(EmailConfirm.Action.Retry(processType, processId)) },
        onBack = onBack
    )

    // The dialog's onNext restarts the process through the view model. Its onRetry only clears the
    // flag, so the user stays on this screen.
    if (isExpireDialogShown.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onNext = { viewModel.handleAction(EmailConfirm.Action.RestartProcess) },
            onRetry = { isExpireDialogShown.value = false }
        )
    }

    // On close, the sheet is dismissed first, and the data is cleared only in onDismissed. This
    // lets the sheet finish hiding before the null value removes it from composition.
    waitConfirmationData.value?.let { data ->
        WaitConfirmationBottomSheet(
            data = data,
            sheetState = sheetState,
            exceptionChannel = errorChannel,
            onClose = {
                sheetState.dismiss(
                    coroutineScope = scope,
                    onDismissed = { waitConfirmationData.value = null },
                )
            }
        )
    }

    // The Unit key makes the analytics action run once when this composable enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(EmailConfirm.Action.SendAnalyticsForScreen(processType))
    }
}
