/*
 * Shows the closing screen of a password change as a Compose scaffold with a close-icon top bar, a
 * snackbar notice host and a body chosen by the UI state. Notices read from the channel are shown
 * through a notice service built on the same SnackbarHostState that the scaffold's NoticeHost
 * displays, so both must use that one state instance. In the Content state the body is an
 * empty-state illustration with a full-width primary button under it. In the Login state the body
 * stays empty.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceFactory
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun PasswordFinishScreen(
    state: PasswordFinishUiState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so snackbars already queued
    // survive a redraw.
    val snackbarHostState = remember { SnackbarHostState() }
    // The service is built anew on each composition, but it always wraps the remembered host
    // state.
    val noticeService = NoticeServiceFactory.create(snackbarHostState)

    // Each notice taken from the channel shows itself through the service bound to the scaffold's
    // snackbar host.
    notices.observe { notice ->
        notice.show(noticeService)
    }

    Scaffold(
        modifier = Modifier
            .safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                icon = painterResource(R.drawable.ic_close_m),
                onButtonClick = onBack
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = ThemeBackgroundColor.color(),
        content = { paddings ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(paddings),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Only the Content branch adds children to the column, so for Login the screen
                // shows just the top bar on the theme background.
                when (state) {
                    is PasswordFinishUiState.Content -> {
                        // The column's own scope is passed in so that ContentState can use weight,
                        // which exists only inside a ColumnScope.
                        ContentState(
                            scope = this,
                            onActionClick = onActionClick
                        )
                    }

                    is PasswordFinishUiState.Login -> {
                        /**
                         * На экране завершения смены пароля данное состояние ничего не отображает
                         */
                    }
                }
            }
        }
    )
}

@Composable
private fun ContentState(
    scope: ColumnScope,
    onActionClick: () -> Unit
) {
    with(scope) {
        // weight(1f) gives this column all the height left after the button is measured, which
        // pushes the button to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = stringResource(R.string.auth_change_password_finish_title)
            val subtitle = stringResource(R.string.auth_change_password_finish_text)
            EmptyStateLargeView(
                Modifier.fillMaxSize(),
                emptyStateImage = painterResource(R.drawable.ic_apply_m),
                title = title,
                subtitle = subtitle
            )
        }
        // The button has padding at the bottom and sides but none on top, because it sits directly
        // under the weighted column.
        PrimaryButtonView(
            text = stringResource(R.string.auth_change_password_finish_button),
            modifier = Modifier
                .padding(
                    bottom = YooTheme.dimens.spaceM,
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                )
                .fillMaxWidth(),
            onClick = onActionClick
        )
    }
}
