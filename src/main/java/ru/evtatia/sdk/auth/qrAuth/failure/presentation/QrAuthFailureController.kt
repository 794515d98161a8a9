/*
 * Connects a QR-auth failure view model to its Compose screen. Effects go to the caller's
 * showEffect, exceptions become a generic alert notice, and view-model states are combined with
 * the given failure into the UI state the screen draws. Retry-scan taps go back to the view model
 * as an action.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun QrAuthFailureController(
    viewModel: RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>,
    failure: Failure?,
    onBack: () -> Unit,
    showEffect: (QrAuthFailureContract.Effect) -> Unit
) {
    val context = LocalContext.current
    // Remembered so recomposition keeps one channel; it is created with no buffer, so each send
    // waits until the screen receives it.
    val notices = remember { Channel<Notice>() }

    viewModel.effects.observe { effect -> showEffect(effect) }
    // The exception value is ignored; every exception shows the same default error text.
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    // Both the default Content state and each mapped state are built from the same failure
    // argument, which may be null.
    val state = viewModel.states
        .observeAsUiState(QrAuthFailureUiState.Content(failure)) { state ->
            mapToUiState(state, failure)
        }.value

    QrAuthFailureScreen(
        state = state,
        notices = notices,
        onBack = onBack,
        onRetryScan = { viewModel.handleAction(QrAuthFailureContract.Action.RetryScan) }
    )
}
