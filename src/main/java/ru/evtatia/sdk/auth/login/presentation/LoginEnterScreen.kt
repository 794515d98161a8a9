/*
 * Draws the login entry form: a top bar with a back action, a single-line email-keyboard text
 * field and a primary action button pinned below it. The field keeps its own text, seeded from
 * state.login, and reports each edit through onLoginChanged. The button's enabled and progress
 * flags come straight from the caller's state, so they change only when the caller supplies a new
 * Content. Notices received from the channel are shown through a notice service that shares one
 * SnackbarHostState with the Scaffold's NoticeHost.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun LoginEnterScreen(
    state: LoginEnterUiState.Content,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onLoginChanged: (String) -> Unit,
    onActionClick: () -> Unit,
) {
    // Remembered so the same host state survives recomposition; the notice service and NoticeHost
    // both use this one instance, which is how a shown notice reaches the snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Each Notice taken from the channel is passed to the notice service built above.
    notices.observe {
        it.show(noticeService)
    }

    // Seeded once from state.login; because remember has no key, a later state.login value from
    // the caller does not reset the text the field shows.
    val login = remember { mutableStateOf(state.login) }

    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = stringResource(id = R.string.auth_login_enter_screen_title),
                onBackClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(
                hostState = snackbarHostState,
                noticeService = noticeService
            )
        },
        backgroundColor = YooTheme.colors.background.default,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives this inner column all height left over after the button,
                // keeping the button at the bottom; verticalScroll lets the field scroll when that
                // leftover space is small.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // onValueChange writes the local state first so the typed text appears at
                    // once, then passes the same text to the caller; the field is disabled while
                    // state.isProgress is true.
                    TextInputView(
                        value = login.value,
                        onValueChange = {
                            login.value = it
                            onLoginChanged(it)
                        },
                        modifier = Modifier.padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
                        label = stringResource(R.string.auth_login_enter_input_label),
                        enabled = !state.isProgress,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email
                        ),
                        singleLine = true,
                    )
                }

                // Enabled only when the caller's state.login is non-empty: with login "" the
                // button is disabled, with "a" it is enabled.
                PrimaryButtonView(
                    title = stringResource(id = R.string.auth_login_enter_action_text),
                    modifier = Modifier
                        .padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceL,
                            end = YooTheme.dimens.spaceM,
                            bottom = YooTheme.dimens.spaceM,
                        )
                        .fillMaxWidth(),
                    isProgress = state.isProgress,
                    isEnabled = state.login.isNotEmpty(),
                    onClick = onActionClick,
                )
            }
        },
    )
}
