/*
 * Connects the ConfirmationHelp view model to its Compose screen. A ShowSupport effect opens the
 * support page. View-model exceptions become an alert notice sent through a channel that the
 * screen receives. States are mapped to a UI state with the caller's title, description and
 * isEnabled. The screen's support callback sends Action.ShowSupport to the view model.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun ConfirmationHelpController(
    viewModel: RuntimeViewModel<ConfirmationHelp.State, Action, Effect>,
    title: String,
    description: String,
    isEnabled: Boolean,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // remember keeps the same channel across recompositions, so the screen and the exception
    // handler share it.
    val channel = remember { Channel<Notice>() }
    val uriHandler = LocalUriHandler.current

    viewModel.effects.observe {
        when (it) {
            is ConfirmationHelp.Effect.ShowSupport -> {
                uriHandler.openUri(feedbackUrl)
            }
        }
    }

    viewModel.exceptions.observe { channel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    // Until a state is mapped, the screen gets ConfirmationHelpUiState.Init.
    val state by viewModel.states.observeAsUiState(ConfirmationHelpUiState.Init) {
        it.mapToUiState(title, description, isEnabled)
    }

    ConfirmationHelpScreen(
        state,
        channel,
        { viewModel.handleAction(Action.ShowSupport) },
        onBack
    )
}

/**
 * As a top-level private val, it reads baseHost once, when the file's class is initialized.
 */
private val feedbackUrl = "https://$baseHost/page?id=536016#feedback"
