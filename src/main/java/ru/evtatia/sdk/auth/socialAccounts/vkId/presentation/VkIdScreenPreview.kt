/*
 * Previews the screen in its progress state with a no-op back action.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun VkIdScreenPreview() {
    // Nothing is ever sent here, so no notices appear.
    val channel = remember { Channel<Notice>() }
    VkIdScreen(
        state = VkIdUiState.Progress,
        notices = channel,
        onBack = {}
    )
}
