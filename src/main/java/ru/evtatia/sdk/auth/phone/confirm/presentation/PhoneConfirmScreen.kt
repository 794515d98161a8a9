/*
 * Renders the phone confirmation step: a scaffold with a top bar, a snackbar area for notices and
 * a scrollable body that holds the code entry form once the state is Content. PhoneConfirmScreen
 * creates and remembers the snackbar host, the notice service and the scroll state. It shares the
 * scroll state between the top bar, which only reads whether it has moved, and ContentState, which
 * scrolls with it. User actions leave only through the callback lambdas, and notices come in over
 * a channel and are shown as they are received.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeColor
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.ProgressIndicator
import ru.evtatia.sdk.auth.ui.compose.ResendTimerButton
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Beyond the remembered UI objects it keeps no state. Screen state, notices, and process and
 * product types come from the caller, and each user action is passed back through one of the five
 * lambdas.
 */
@Composable
internal fun PhoneConfirmScreen(
    state: PhoneConfirmUiState,
    notices: ReceiveChannel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit,
    onForgot: () -> Unit
) {

    // The same SnackbarHostState goes to both the notice service and NoticeHost, so notices shown
    // through the service appear in the scaffold's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf changes isScrolled only when the offset crosses zero. Scrolling from 0 to 40
    // to 80 flips it to true once, so the top bar is not recomposed for every pixel of scroll.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }


    // Each Notice taken from the channel is handed to noticeService for display.
    notices.observe {
        it.show(noticeService)
    }

    // safeDrawingPadding keeps the whole scaffold, top bar included, clear of system bars and
    // display cutouts.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                action = onBack,
                content = {
                    PhoneConfirmTopBarContent(productType, state, onHelpClick)
                },
                isScrolled = isScrolled
            )
        },
        snackbarHost = {
              NoticeHost(snackbarHostState = snackbarHostState, noticeService = noticeService)
        },
        backgroundColor = YooTheme.resolveBackgroundColor(),
        content = { values ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values),
                contentAlignment = Alignment.Center
            ) {
                // Init draws nothing, so until a Content state arrives the body is an empty Box
                // filling the space below the top bar.
                when (state) {
                    is PhoneConfirmUiState.Init -> Unit
                    is PhoneConfirmUiState.Content -> {
                        // The screen-level scrollState is passed in so that scrolling this content
                        // also drives isScrolled in the top bar.
                        ContentState(
                            scrollState,
                            state,
                            processType,
                            onValueChange,
                            onReload,
                            onForgot
                        )
                    }
                }
            }
        }
    )
}

/**
 * Stacks the title, code input, error, description and optional forgot button in an upper group,
 * then places the resend button below it. The outer column scrolls vertically with the given
 * state.
 */
@Composable
private fun ContentState(
    state: ScrollState,
    content: PhoneConfirmUiState.Content,
    type: ProcessType,
    onValueChange: (String) -> Unit,
    onReload: () -> Unit,
    onForgot: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .padding(horizontal = YooTheme.dimens.spaceM),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TitleText(text = stringResource(id = R.string.auth_phone_confirm_title))
            // Input is enabled only while isProgress is false, so the code can't be edited during
            // a request. Each change is forwarded unchanged to onValueChange.
            ConfirmCodeInputView(
                content.confirmCode,
                modifier = Modifier
                    .padding(top = YooTheme.dimens.space3XL)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
                content.codeLength,
                !content.isProgress,
                onValueChange = { onValueChange(it) }
            )

            // When failure is null, nothing is drawn here, not even the error's top padding.
            CodeErrorText(text = content.failure)

            // The description is shown only when the phone is known, and the phone is formatted
            // into the string resource template.
            content.phone?.let { phone ->
                DescriptionText(
                    text = stringResource(
                        id = R.string.auth_phone_confirm_description,
                        phone
                    )
                )
            }
            // The forgot button appears only for the CHANGE_EMAIL process type and calls onForgot.
            if (type == ProcessType.CHANGE_EMAIL) {
                FlatButtonView(
                    text = stringResource(id = R.string.auth_phone_confirm_forgot),
                    onClick = onForgot,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM
                        )
                        .testTag("PhoneConfirmTestTags.forgotButton")
                )
            }
        }

        // Like the input, resend is disabled while isProgress is true. nextAvailableFrom is handed
        // to ResendTimerButton along with separate resources for the action text and the timer
        // text.
        ResendTimerButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = YooTheme.dimens.spaceM)
                .testTag("PhoneConfirmTestTags.resendSmsButton"),
            actionRes = R.string.auth_phone_confirm_retry_action_text,
            timerRes = R.string.auth_phone_confirm_retry_timer_text,
            nextAvailableFrom = content.nextAvailableFrom,
            onClick = onReload,
            enabled = !content.isProgress
        )
    }
    // It is emitted after the column in the same Box scope, so when it is visible it is drawn over
    // the form.
    ProgressIndicator(isVisible = content.isProgress)
}

@Composable
private fun DescriptionText(text: String) {
    // The description is capped at two lines with an ellipsis, so a long formatted phone string is
    // cut off rather than pushing the content down.
    Text(
        text = text,
        color = YooTheme.resolveThemeColor(),
        style = YooTheme.typography.body,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = YooTheme.dimens.space2XL)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun TitleText(text: String) {
    // Unlike the description and error texts, the title has no line limit and wraps freely.
    Text(
        text = text,
        color = YooTheme.colors.type.primary,
        style = YooTheme.typography.title1,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText")
    )
}

@Composable
private fun CodeErrorText(text: String?) {
    // A null text emits no node at all, so the layout collapses when there is no error.
    text?.let {
        Text(
            text = it,
            color = YooTheme.colors.type.alert,
            style = YooTheme.typography.caption1,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.spaceXL)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
