/*
 * Shows PasswordFinishScreen in the IDE preview in its Content and Login states. Each preview
 * wraps the screen in YooTheme with webbankirPalette and passes an empty notice channel and two
 * no-op callbacks.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
@Preview
private fun PasswordFinishScreenContentPreview() {
    // The channel is remembered so recomposition keeps one instance. Nothing sends to it, so the
    // preview shows no notices.
    val effectFlow = remember { Channel<Notice>() }
    YooTheme(webbankirPalette) {
        PasswordFinishScreen(
            PasswordFinishUiState.Content,
            effectFlow,
            {},
            {},
        )
    }
}

@Composable
@Preview
private fun PasswordFinishScreenLoginPreview() {
    val effectFlow = remember { Channel<Notice>() }
    YooTheme(webbankirPalette) {
        PasswordFinishScreen(
            PasswordFinishUiState.Login,
            effectFlow,
            {},
            {},
        )
    }
}
