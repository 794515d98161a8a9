/*
 * Connects a QR-auth info view model to its screen. Effects go to the caller's showEffect, and any
 * exception becomes one generic alert sent through a shared notice channel. States are mapped to
 * UI state, showing Progress until the first state arrives. Screen callbacks become view-model
 * actions: accept and image retry carry processId, while deny does not.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun QrAuthInfoController(
    viewModel: RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>,
    processId: String,
    config: QrAuthConfig?,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (QrAuthInfo.Effect) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so the screen and the exception observer
    // share it. It is a rendezvous channel, so each send waits until the screen receives it.
    val noticeChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect -> showEffect(effect) }
    // The exception itself is ignored, so every failure shows the same text.
    viewModel.exceptions.observe { noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    val uiState by viewModel
        .states
        .observeAsUiState(QrAuthInfoUiState.Progress) { state -> mapToUiState(state, resourceMapper) }

    QrAuthInfoScreen(
        uiState = uiState,
        noticeChannel = noticeChannel,
        imageRetryConfig = config,
        onBack = onBack,
        onAccept = { viewModel.handleAction(QrAuthInfo.Action.Accept(processId)) },
        onDeny = { viewModel.handleAction(QrAuthInfo.Action.Deny) },
        onImageLoadRetry = { viewModel.handleAction(QrAuthInfo.Action.LoadInfo(processId)) }
    )

}
