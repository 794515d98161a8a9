/*
 * Shows AuthLoadingScreen in the IDE preview in two cases, progress and an error flagged as a
 * social-account failure, with every callback a no-op.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.loading.AuthLoading

@Preview
@Composable
private fun AuthLoadingScreenProgressPreview() {
    // The channel is kept in remember so recomposition reuses one instance, and nothing here sends
    // to it.
    val events = remember { Channel<AuthLoading.Event.AuthLoadingEvent>() }
    AuthLoadingScreen(
        state = AuthLoadingUiState.Progress,
        events = events,
        onResult = {},
        onFatalError = {},
        onProcessRestore = {}
    )
}

@Preview
@Composable
private fun AuthLoadingScreenErrorPreview() {
    val events = remember { Channel<AuthLoading.Event.AuthLoadingEvent>() }
    AuthLoadingScreen(
        state = AuthLoadingUiState.Error(failure = "dsds", isSocialAccountFailure = true),
        events = events,
        onResult = {},
        onFatalError = {},
        onProcessRestore = {}
    )
}
