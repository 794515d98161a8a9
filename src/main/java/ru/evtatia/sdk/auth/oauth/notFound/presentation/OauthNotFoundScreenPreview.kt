/*
 * Renders three Compose previews of OauthNotFoundScreen, one for each progress combination: idle,
 * login in progress and registration in progress. Each one pairs its state with a different
 * OauthServiceProvider and the same sample email inside ErrorOauthAccountNotConnected. Each one
 * passes a remembered Channel that nothing sends to here, null for the fourth argument, a
 * ResourceMapper built from the preview's LocalContext and three no-op lambdas.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Preview
@Composable
private fun EmailEnterScreenPreview() {
    // remember keeps one Channel across recompositions, so the screen does not receive a fresh
    // channel argument on every redraw.
    val viewState = remember { Channel<String?>() }
    OauthNotFoundScreen(
        OauthNotFoundUiState.Content(
            isRegistrationProgress = false,
            isLoginProgress = false,
        ),
        viewState,
        ErrorOauthAccountNotConnected(
            OauthServiceProvider.SBER,
            null,
            "test@mail.example"
        ),
        null,
        ResourceMapper(LocalContext.current),
        {},
        {},
        {}
    )
}

@Preview
@Composable
private fun EmailEnterScreenLoginProgressPreview() {
    val viewState = remember { Channel<String?>() }
    // Same layout as the idle preview, with only the login flag set.
    OauthNotFoundScreen(
        OauthNotFoundUiState.Content(
            isRegistrationProgress = false,
            isLoginProgress = true,
        ),
        viewState,
        ErrorOauthAccountNotConnected(
            OauthServiceProvider.ESIA,
            null,
            "test@mail.example"
        ),
        null,
        ResourceMapper(LocalContext.current),
        {},
        {},
        {}
    )
}

@Preview
@Composable
private fun EmailEnterScreenRegistrationProgressPreview() {
    val viewState = remember { Channel<String?>() }
    // Only the registration flag is set, so the registration action shows its progress.
    OauthNotFoundScreen(
        OauthNotFoundUiState.Content(
            isRegistrationProgress = true,
            isLoginProgress = false,
        ),
        viewState,
        ErrorOauthAccountNotConnected(
            OauthServiceProvider.VK,
            null,
            "test@mail.example"
        ),
        null,
        ResourceMapper(LocalContext.current),
        {},
        {},
        {}
    )
}
