/*
 * Renders a confirmation help screen in Jetpack Compose: a Scaffold with a close icon in the top
 * bar, a host for notices, and a body chosen by the UI state. ConfirmationHelpScreen owns the
 * snackbar host state and the notice service, shows each notice taken from the channel, and passes
 * the help click down to ContentState. ContentState lays out the title and description, plus the
 * help button only when the state allows it. The caller supplies the state, the notice channel and
 * both callbacks.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.channels.ReceiveChannel

import com.vk.recompose.logger.RecomposeLoggerHelper

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun ConfirmationHelpScreen(
    state: ConfirmationHelpUiState,
    notices: ReceiveChannel<Notice>,
    onHelpClick: () -> Unit,
    onBack: () -> Unit
) {
    // The same remembered instance goes to both rememberNoticeService and NoticeHost, so notices
    // shown through the service appear in this Scaffold's host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers of isScrolled recompose only when the boolean flips, not on
    // every change of the scroll offset.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Each Notice received from the channel is shown through noticeService.
    notices.observe { it.show(noticeService) }

    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                icon = painterResource(R.drawable.ic_close_m),
                isScrolled = isScrolled,
                onIconClicked = onBack
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = ThemeBackgroundColor.resolve(YooTheme),
    ) { paddings ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddings),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the Content case is rendered here.
            when (state) {
                is ConfirmationHelpUiState.Content -> ContentState(state, onHelpClick)
            }
        }
    }
}

@Composable
private fun ContentState(
    content: ConfirmationHelpUiState.Content,
    onHelpClick: () -> Unit
) {
    // ContentState emits two children into the outer SpaceBetween column: this text block stays at
    // the top, and the button, when present, is pushed to the bottom.
    Column(
        modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(title = content.title)
        DescriptionText(description = content.description)
    }
    // When isActionVisible is false, only the text block is emitted.
    if (content.isActionVisible) {
        HelpButton(onHelpClick)
    }
}

@Composable
private fun DescriptionText(description: String) {
    // Vertical spaceM padding separates the description from the title above and from the content
    // below.
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.descriptionText"),
        color = ThemeTextColor.resolve(YooTheme),
        style = YooTheme.typography.body
    )
}

@Composable
private fun HelpButton(onClick: () -> Unit) {
    // The button is always enabled and never shows loading, so each tap calls onClick directly.
    PrimaryButtonView(
        text = stringResource(R.string.auth_phone_confirmation_help_action),
        modifier = Modifier
            .fillMaxWidth()
            .padding(YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.supportButton"),
        enabled = true,
        isLoading = false,
        onClick = onClick
    )
}

@Composable
private fun TitleText(title: String) {
    // The test tag is a fixed literal that UI tests can use to find this node, like the tags on
    // the description and button.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("HelpScreenTestTags.titleText"),
        color = RecomposeLoggerHelper.titleTextColor(YooTheme),
        style = YooTheme.typography.title1
    )
}
