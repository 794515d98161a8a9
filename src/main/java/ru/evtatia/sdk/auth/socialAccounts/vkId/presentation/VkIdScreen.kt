/*
 * Renders the VK ID sign-in screen as a scaffold with a back-only top bar, a notice host and a
 * body chosen from the UI state. Notices arrive on a channel and are shown through a notice
 * service bound to the same snackbar host state that NoticeHost displays, so both must share one
 * instance. The body currently draws only a centered progress spinner.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun VkIdScreen(
    state: VkIdUiState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit
) {

    // Remembered so the same host state survives recomposition; a fresh instance each time would
    // drop snackbars already queued or showing.
    val scaffoldState = androidx.compose.runtime.remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(scaffoldState)

    // Each notice received from the channel is shown through the service tied to scaffoldState.
    notices.observe {
        it.show(noticeService)
    }

    androidx.compose.material.Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onBackClicked = onBack
            )
        },
        snackbarHost = {
            NoticeHost(hostState = scaffoldState, service = noticeService)
        },
        backgroundColor = YooTheme.colors.background.default,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // There is no else branch, so a new VkIdUiState subtype will not compile here
                // until it gets its own body.
                when (state) {
                    VkIdUiState.Progress -> ProgressState()
                }
            }
        }
    )
}

/**
 * Fills the content area and centers a spinner tinted with the theme colour.
 */
@Composable
private fun ProgressState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier,
            color = YooTheme.colors.theme.tint
        )
    }
}
