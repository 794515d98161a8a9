/*
 * Links an auth-loading RuntimeViewModel to the Compose screen. Effects go to the caller's
 * showEffect, and exceptions become alert notices on a channel. States are mapped through
 * resourceMapper into the UI state that AuthLoadingScreen draws. Screen callbacks turn back into
 * Finish and Load actions, and Load carries the caller's refresh flag.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.loading.AuthLoading.Action
import ru.evtatia.sdk.auth.loading.AuthLoading.Effect
import ru.evtatia.sdk.auth.loading.AuthLoading.State
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun AuthLoadingController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    resourceMapper: ResourceMapper,
    refresh: Boolean,
    showEffect: (Effect) -> Unit,
    onBack: () -> Unit,
) {
    // Needed to resolve the error text sent on the channel.
    val context = LocalContext.current
    // Remembered, so the same channel and the notices on it outlive recomposition.
    val channel = remember { Channel<Notice>() }

    viewModel.effects.observe { showEffect(it) }
    // Any exception is reported to the user as a generic error notice
    viewModel.exceptions.observe { channel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    // Progress is shown until the first State arrives. Each later State is converted with
    // mapToUiState.
    val state = viewModel.states.observeAsUiState(
        AuthLoadingUiState.Progress,
        { it.mapToUiState(resourceMapper) },
    ).value

    return AuthLoadingScreen(
        state,
        channel,
        { viewModel.handleAction(Action.Finish) },
        { viewModel.handleAction(Action.Load(refresh)) },
        onBack,
    )
}
