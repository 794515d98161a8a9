/*
 * Renders SelectAccountScreen in Compose previews with fixed inputs and no-op callbacks. Each
 * preview holds its own Notice channel and passes it as the notice flow, though nothing ever sends
 * to it. One preview applies YooTheme with webbankirPalette and a remote config. The other two use
 * the DEFAULT product type, a null remote config and isProgress true, and differ only in their
 * account list.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.accounts
import ru.evtatia.sdk.auth.ui.compose.accountsMax
import ru.evtatia.sdk.auth.ui.compose.previewConfigWebbankir
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun SelectAccountScreenContentWebbankirPreview() {
    // remember keeps one Channel across recompositions, so the screen is not handed a new flow
    // each time.
    val noticeEventChannel = remember { Channel<Notice>() }

    // Only this preview wraps the screen in a theme; the two below render it without one.
    YooTheme(webbankirPalette) {
        // The spread operator turns the list into the vararg accounts argument.
        SelectAccountScreen(
            uiState = SelectAccountUiState.Content,
            noticeFlow = noticeEventChannel,
            processType = ProcessType.ENROLLMENT,
            productType = Config.ProductType.WEBBANKIR,
            remoteConfig = previewConfigWebbankir.remoteConfig,
            accounts = *accountsMax.toTypedArray(),
            isReady = true,
            isProgress = false,
            onAccountClick = {},
            onCloseClick = {},
            onAccountNotificationEvent = {},
        )
    }
}

/**
 * Same as the preview below except that it takes accountsMax instead of accounts.
 */
@Preview
@Composable
private fun SelectAccountScreenProgressDefaultPreview2() {
    val noticeEventChannel = remember { Channel<Notice>() }

    SelectAccountScreen(
        uiState = SelectAccountUiState.Content,
        noticeFlow = noticeEventChannel,
        processType = ProcessType.ENROLLMENT, // Предпросмотр для перехода в state Content-Progress
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accounts = *accountsMax.toTypedArray(),
        isReady = true,
        isProgress = true,
        onAccountClick = {},
        onCloseClick = {},
        onAccountNotificationEvent = {},
    )
}

/**
 * isProgress is true on top of the Content uiState.
 */
@Preview
@Composable
private fun SelectAccountScreenProgressDefaultPreview() {
    val noticeEventChannel = remember { Channel<Notice>() }

    SelectAccountScreen(
        uiState = SelectAccountUiState.Content,
        noticeFlow = noticeEventChannel,
        processType = ProcessType.ENROLLMENT, // Предпросмотр для перехода в state Content-Progress
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accounts = *accounts.toTypedArray(),
        isReady = true,
        isProgress = true,
        onAccountClick = {},
        onCloseClick = {},
        onAccountNotificationEvent = {},
    )
}
