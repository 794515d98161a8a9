/*
 * Connects the OAuth "account not connected" view model to its Compose screen. Effects, exceptions
 * and states are gathered from the view model, and the screen's two buttons send actions back to
 * it. Failure effects and exceptions both end up as notices on one alert channel shared with the
 * screen. All other effects go to the caller through showEffect.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun OauthNotFoundController(
    viewModel: RuntimeViewModel<OauthNotFound.State, OauthNotFound.Action, OauthNotFound.Effect>,
    processId: String,
    processError: ErrorOauthAccountNotConnected,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (OauthNotFound.Effect) -> Unit
) {
    val context = LocalContext.current

    // remember keeps a single channel across recompositions, so the observers below and the screen
    // use the same instance.
    val alertChannel = remember { Channel<Notice>() }
    viewModel.effects.observe { effect ->
        when (effect) {
            is OauthNotFound.Effect.ShowFailure -> {
                val noticeError = resourceMapper.map(effect.failure)
                alertChannel.noticeError(noticeError)
            }
            else -> showEffect(effect)
        }
    }
    // Each exception gets the same generic message, whatever its details.
    viewModel.exceptions.observe {
        alertChannel.send(
            Notice.alert(
                context.getString(R.string.auth_default_error)
            )
        )
    }
    // The screen gets Content(false, false) until the first state arrives, and each later state is
    // converted by mapToUiState.
    val uiState = viewModel.states.observeAsUiState(
        OauthNotFoundUiState.Content(false, false)
    ) { mapToUiState(it) }.value
    OauthNotFoundScreen(
        uiState = uiState,
        alertChannel = alertChannel,
        processError = processError,
        remoteConfig = remoteConfig,
        resourceMapper = resourceMapper,
        onBack = onBack,
        startRegistration = remember(viewModel, processId) {
            { viewModel.handleAction(OauthNotFound.Action.StartRegistration(processId)) }
        },
        startLogin = remember(viewModel, processId) {
            { viewModel.handleAction(OauthNotFound.Action.StartLogin(processId)) }
        }
    )
}
