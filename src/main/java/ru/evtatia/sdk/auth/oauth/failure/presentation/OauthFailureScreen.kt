/*
 * Draws the OAuth failure screen. The screen is a Scaffold with a top bar that has only a back
 * action, a snackbar host fed from a notice channel, and a large empty-state body whose one button
 * calls onActionClick. The UI state picks the body. The snackbar host state is shared by the
 * notice service and NoticeHost.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun OauthFailureScreen(
    state: OauthFailureUiState,
    notices: ReceiveChannel<Notice>,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so noticeService and NoticeHost
    // keep working with the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Each Notice taken from the channel is shown through noticeService, which shows it on the
    // shared snackbar host.
    notices.observe { it.show(noticeService) }

    // safeDrawingPadding keeps the screen clear of system bars. The content is also padded with
    // the Scaffold's paddingValues so it stays clear of the top bar.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onBackClick = onBack
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // The when covers every case of the sealed state, so a new OauthFailureUiState subtype
            // needs a branch here.
            when (state) {
                is OauthFailureUiState.Content -> ContentState(onActionClick)
            }
        }
    }
}

@Composable
private fun ContentState(onActionClick: () -> Unit) {
    // The view fills the width left after the spaceM side padding and has one primary button,
    // wired to onActionClick.
    EmptyStateLargeView(
        modifier = Modifier
            .padding(horizontal = YooTheme.dimens.spaceM)
            .fillMaxSize(),
        imagePainter = painterResource(R.drawable.ic_close_m),
        title = stringResource(R.string.auth_oauth_failure_title),
        message = stringResource(R.string.auth_oauth_failure_subtitle),
        primaryButtonText = stringResource(R.string.auth_oauth_failure_action),
        onPrimaryClick = onActionClick
    )
}
