/*
 * Connects a password-finish view model to its Compose screen: effects pass straight to
 * showEffect, any exception becomes an alert notice on a shared channel, and states are mapped to
 * a UI state that starts at Login. The screen's action callback dispatches Login, and an analytics
 * action for processType runs once on entering composition.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun PasswordFinishController(
    viewModel: RuntimeViewModel<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>,
    processType: ProcessType,
    onBack: () -> Unit,
    showEffect: (effect: PasswordFinish.Effect) -> Unit,
) {

    val context = LocalContext.current
    // Remembered so one channel survives recomposition; the exception observer and the screen
    // share it.
    val actionNoticeChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect: PasswordFinish.Effect ->
        showEffect(effect)
    }

    viewModel.exceptions.observe {
        // Every exception gets the same generic error text, whatever its cause.
        actionNoticeChannel.send(Notice.alert(message = context.getString(R.string.auth_default_error)))
    }

    val uiState by viewModel.states.observeAsUiState(
        initialState = PasswordFinishUiState.Login,
        mapToUiState = { mapToUiState(it) }
    )

    PasswordFinishScreen(
        uiState = uiState,
        noticeChannel = actionNoticeChannel,
        onBack = onBack,
    ) { viewModel.handleAction(PasswordFinish.Action.Login) }

    // The constant key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(PasswordFinish.Action.SendAnalyticsForScreen(processType))
    }
}
