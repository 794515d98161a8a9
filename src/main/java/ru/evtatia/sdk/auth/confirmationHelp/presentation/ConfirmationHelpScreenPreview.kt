/*
 * Shows ConfirmationHelpScreen in the IDE preview with fixed enabled content, a channel that
 * nothing sends to, and no-op callbacks, so no view model is needed.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
@Preview
private fun ConfirmationHelpScreenPreview() {
    val channel = remember { Channel<Notice>() }

    ConfirmationHelpScreen(
        ConfirmationHelpUiState.Content(
            "title",
            "description",
            true,
        ),
        channel,
        {},
        {}
    )
}
