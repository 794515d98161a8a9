/*
 * Renders the email entry step of an auth flow as a Compose screen. A scrollable title and email
 * field sit above a bottom action button inside a Scaffold, whose snackbar host shows notices read
 * from a channel. Typed text lives in local state that is seeded from the email argument and also
 * forwarded to onEmailChanged. Progress, error and validity come only from the passed-in Content
 * state. One useRemoteText flag decides whether both the titles and the button label come from
 * RemoteConfig or from string resources.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceFactory
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * The caller owns validation and progress: this function only reports edits through onEmailChanged
 * and clicks through onActionClick, then redraws from the next Content it receives.
 */
@Composable
internal fun EmailEnterScreen(
    state: EmailEnterUiState.Content,
    notices: ReceiveChannel<Notice>,
    config: Config,
    remoteConfig: RemoteConfig?,
    useRemoteText: Boolean,
    email: String? = null,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // The host state is remembered, so queued snackbars survive recomposition. The notice service
    // is built from it on each recomposition and handed to both the channel observer and
    // NoticeHost, so both act on the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = NoticeServiceFactory(snackbarHostState)
    notices.observe { it.show(noticeService) }
    // Remembered without a key, so the field is seeded from email only on first composition; later
    // changes to the email argument do not reset it. A null email starts the field empty.
    val emailState = remember { mutableStateOf(email.orEmpty()) }
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = { TopBarDefault("", onBackClicked = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.resolveBackgroundColor(),
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weight of 1f gives this column all height left after the button, which keeps
                // the button pinned to the bottom. The vertical scroll lets the title and field
                // scroll when that height is too small.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleBlock(
                        config = config,
                        remoteConfig = remoteConfig,
                        useRemoteText = useRemoteText,
                    )
                    // Input is locked while a request is in progress, and any error text from the
                    // state is shown under the field.
                    TextInputView(
                        modifier = Modifier
                            .padding(
                                top = YooTheme.dimens.spaceM,
                                start = YooTheme.dimens.spaceM,
                                end = YooTheme.dimens.spaceM,
                            ),
                        value = emailState.value,
                        label = stringResource(id = R.string.auth_email_enter_input_label),
                        hint = stringResource(id = R.string.auth_email_enter_input_hint),
                        isEnabled = state.isProgress.not(),
                        errorText = state.error,
                        singleLine = true,
                        onValueChange = remember(onEmailChanged) {
                            { value: String ->
                                emailState.value = value
                                // Local state is updated before the callback, so the field echoes
                                // what was typed even if the caller never feeds the value back.
                                // The lambda is remembered per onEmailChanged instance and rebuilt
                                // only when that callback changes.
                                onEmailChanged(value)
                            }
                        },
                    )
                }
                // The button can be pressed only when the state marks the email valid, and it
                // shows loading while isProgress is true.
                PrimaryButtonView(
                    modifier = Modifier
                        .padding(
                            top = YooTheme.dimens.spaceL,
                            start = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM,
                            bottom = YooTheme.dimens.spaceM,
                        )
                        .fillMaxWidth(),
                    text = if (useRemoteText) {
                        // If remoteConfig or its action text is null, the button label is an empty
                        // string.
                        remoteConfig?.emailEnterActionText.orEmpty()
                    } else {
                        stringResource(R.string.auth_email_enter_action_text)
                    },
                    isLoading = state.isProgress,
                    isEnabled = state.emailIsValid,
                    onClicked = onActionClick
                )
            }
        }
    )
}

/**
 * Draws the title and the explanatory subtitle, both padded to line up with the input field below
 * them.
 */
@Composable
internal fun TitleBlock(config: Config, remoteConfig: RemoteConfig?, useRemoteText: Boolean) {
    // On the remote path, a missing remoteConfig or a missing title or subtitle turns that text
    // into an empty string, and config is ignored.
    if (useRemoteText) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = YooTheme.dimens.spaceM
                ),
            text = remoteConfig?.emailEnterScreenTitle.orEmpty(),
            style = YooTheme.typography.title1
        )
        Text(
            modifier = Modifier
                .padding(
                    top = YooTheme.dimens.spaceL,
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                ),
            text = remoteConfig?.emailEnterScreenSubtitle.orEmpty(),
            style = YooTheme.typography.body,
            color = YooTheme.resolveThemeColor()
        )
    } else {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = YooTheme.dimens.spaceM
                ),
            text = stringResource(R.string.auth_email_enter_screen_title),
            style = YooTheme.typography.title1
        )
        Text(
            modifier = Modifier
                .padding(
                    top = YooTheme.dimens.spaceL,
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                ),
            text = when (config.emailFillingReason) {
                // The when covers every reason plus null, so no else branch is needed. For
                // example, STATEMENTS shows the statements reason text, and a null reason falls
                // back to the generic one.
                Config.EmailFillingReason.STATEMENTS -> R.string.auth_email_enter_info_statements_reason
                Config.EmailFillingReason.UPGRADE_STATUS -> R.string.auth_email_enter_info_upgrade_status_reason
                null -> R.string.auth_email_enter_info_other_reason
            }.let { stringResource(id = it) },
            style = YooTheme.typography.body,
            color = YooTheme.resolveThemeColor()
        )
    }
}
