/*
 * Builds the phone confirmation screen in Compose around a RuntimeViewModel fetched under the key
 * "PhoneConfirm". Model states are mapped into PhoneConfirmUiState for PhoneConfirmScreen, and
 * user input returns to the model as PhoneConfirm.Action values through the small lambda builders
 * at the bottom. Effects are split three ways: failures go to a shared Notice channel and may open
 * the wait-confirmation sheet, the expire effect raises a saved flag that shows ExpireDialog, and
 * all other effects are forwarded to showEffect. A screen analytics action is sent when the
 * controller enters composition.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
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
 * Composable entry point for phone number confirmation screen.
 */
@Composable
fun PhoneConfirmController(
    processId: String,
    phoneNumber: String?,
    codeLength: Int,
    expireAt: OffsetDateTime,
    nextAvailableFrom: OffsetDateTime,
    processType: ProcessType,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    viewModelFactory: ViewModelProvider.Factory,
    onBack: () -> Unit,
    showEffect: (PhoneConfirm.Effect) -> Unit
) {
    val context = LocalContext.current
    // A ViewModel store owner is required, and composing without one throws IllegalStateException
    // here.
    val viewmodelBox = LocalViewModelStoreOwner.current
        ?: error("CompositionLocal LocalViewModelStoreOwner not present")
    // Because the key is fixed, every controller under the same store owner gets the same model
    // instance. The cast is unchecked, so the factory must build a RuntimeViewModel with these
    // type arguments.
    val model = ViewModelProvider(
        viewmodelBox.viewModelStore,
        viewModelFactory
    ).get("PhoneConfirm", RuntimeViewModel::class.java) as RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>

    // The screen, the failure handler, the exception observer and the bottom sheet all share this
    // one channel, so their notices reach the same consumer. remember keeps the channel across
    // recompositions.
    val channel = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // A null value means the wait sheet is hidden. This uses plain remember, so it resets on
    // configuration change, while showExpire uses rememberSaveable and survives.
    val waitConfirmation = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    val showExpire = rememberSaveable { mutableStateOf(false) }

    // Failures and the expire dialog are handled here, other effects go to showEffect
    model.effects.observe { effect ->
        when (effect) {
            is PhoneConfirm.Effect.ShowFailure -> handleFailure(channel, effect.failure, resourceMapper) { nextAvailable ->
                waitConfirmation.value = WaitConfirmationBottomSheetData(nextAvailable)
            }

            is PhoneConfirm.Effect.ShowExpireDialog -> {
                showExpire.value = true
            }

            else -> showEffect(effect)
        }
    }

    // Any exception from the model is shown as a default error notice
    model.exceptions.observe { throwable ->
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The screen sees PhoneConfirmUiState.Init until the first model state arrives. Each later
    // state is mapped using the caller's phone number, code length and nextAvailableFrom.
    val state = model.states.observeAsUiState(PhoneConfirmUiState.Init) { state ->
        state.mapToUiState(resourceMapper, phoneNumber, codeLength, nextAvailableFrom)
    }

    PhoneConfirmScreen(
        state,
        channel,
        processType,
        productType,
        onBack,
        onRetry(model, processType, processId),
        { code ->
            onCodeChanged(model, codeLength, processType, processId, expireAt, code)
        },
        onShowHelp(model),
        onForgot(model, processType, processId),
    )

    if (showExpire.value) {
        ExpireDialog(
            resourceMapper,
            processType,
            onRestartProcess(model),
            dismissExpireDialog(showExpire)
        )
    }

    // Wait confirmation bottom sheet
    waitConfirmation.value?.let { data ->
        WaitConfirmationBottomSheet(
            data,
            sheetState,
            channel,
            {
                // The data is cleared in the callback passed to dismiss, and clearing it removes
                // the sheet from composition.
                sheetState.dismiss(coroutineScope) {
                    waitConfirmation.value = null
                }
            }
        )
    }

    // Keyed on Unit, this runs once each time the controller enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.handleAction(PhoneConfirm.Action.SendAnalyticsForScreen(processType))
    }
}

/**
 * This and the helpers below build a fresh lambda on every recomposition. Each captures the model
 * and any process identifiers, so the screen never builds actions itself.
 */
private fun onRetry(model: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>, processType: ProcessType, processId: String) =
    { model.handleAction(PhoneConfirm.Action.Retry(processType, processId)) }

private fun onRestartProcess(model: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>) =
    { model.handleAction(PhoneConfirm.Action.RestartProcess) }

private fun onShowHelp(model: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>) =
    { model.handleAction(PhoneConfirm.Action.ShowHelp) }

private fun onForgot(model: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>, processType: ProcessType, processId: String) =
    { model.handleAction(PhoneConfirm.Action.Forgot(processType, processId)) }

private fun onCodeChanged(
    model: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>,
    codeLength: Int,
    processType: ProcessType,
    processId: String,
    expireAt: OffsetDateTime,
    code: String
) {
    // Every change sends the code together with codeLength and expireAt, so checks for length and
    // expiry are left to the model.
    model.handleAction(PhoneConfirm.Action.CodeChanged(code, codeLength, processType, processId, expireAt))
}

/**
 * This only hides the dialog. Restarting the process is a separate action, wired through
 * onRestartProcess.
 */
private fun dismissExpireDialog(showExpire: MutableState<Boolean>) =
    { showExpire.value = false }
