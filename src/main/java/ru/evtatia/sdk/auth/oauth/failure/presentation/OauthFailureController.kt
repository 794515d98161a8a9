/*
 * Connects the OAuth failure screen to its view model: effects go to showEffect, any exception
 * becomes an alert notice sent through a channel, and states map to a UI state that starts as
 * Content. Exit is dispatched to the view model, while back goes to the caller.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun OauthFailureController(
    viewModel: RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>,
    showEffect: (OauthFailure.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so every recomposition hands the screen the same channel.
    val errorChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { showEffect(it) }

    viewModel.exceptions.observe {
        // With no buffer, send waits until the screen receives the notice.
        errorChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    val uiState = viewModel.states.observeAsUiState(OauthFailureUiState.Content) {
        it.mapToUiState()
    }.value

    OauthFailureScreen(
        uiState,
        errorChannel,
        { viewModel.handleAction(OauthFailure.Action.Exit) },
        onBack
    )
}
