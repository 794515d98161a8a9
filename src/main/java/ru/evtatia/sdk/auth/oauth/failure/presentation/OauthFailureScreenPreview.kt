/*
 * Previews OauthFailureScreen in the Content state with an empty notice channel and no-op
 * callbacks. Each of these is held in remember, so recomposition keeps the same instances.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
@Preview
private fun OauthFailureScreenPreview() {
    OauthFailureScreen(
        state = OauthFailureUiState.Content,
        notices = remember { Channel<Notice>() },
        onActionClick = remember { {} },
        onBack = remember { {} }
    )
}
