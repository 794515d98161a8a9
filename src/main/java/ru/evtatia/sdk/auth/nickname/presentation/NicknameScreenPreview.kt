/*
 * Shows NicknameScreen in the IDE preview with a fixed idle state, a sample nickname and no-op
 * callbacks.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R

@Preview
@Composable
private fun NicknameScreenPreview() {
    // Remembered so recomposition keeps a single channel, and nothing is ever sent on it.
    val uiChannel =
        remember { Channel<NicknameEffect>() }

    NicknameScreen(
        uiState = NicknameUiState.Content(
            isProgress = false,
            nickname = "John"
        ),
        uiChannel = uiChannel,
        toolbarTitle = stringResource(id = R.string.auth_nickname_title_change_name),
        onNicknameAccept = {},
        onNicknameChange = {},
        onClose = {}
    )
}
