/*
 * Renders LoginEnterScreen in the IDE preview with a sample filled-in login, a channel that stays
 * empty and callbacks that do nothing.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
@Preview
private fun LoginEnterScreenPreview() {
    LoginEnterScreen(
        state = LoginEnterUiState.Content(
            isProgress = false,
            login = "79990000000",
        ),
        notices = remember { Channel<Notice>() },
        onBack = ::previewOnBack,
        onLoginChanged = ::previewOnLoginChanged,
        onActionClick = ::previewOnActionClick
    )
}

/**
 * Empty bodies so that taps in the preview trigger no action.
 */
private fun previewOnBack() {}
private fun previewOnActionClick() {}
private fun previewOnLoginChanged(login: String) {}
