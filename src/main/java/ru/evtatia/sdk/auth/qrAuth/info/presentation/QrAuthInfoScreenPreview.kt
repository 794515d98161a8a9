/*
 * Renders QrAuthInfoScreen once per QrAuthInfoUiState variant for the Compose preview tool. Every
 * preview uses the same wiring: a remembered Channel as the controller, null as the third
 * positional argument, and empty lambdas for all four navigation callbacks, so only the state
 * differs.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel

@Preview
@Composable
fun QrAuthInfoScreenProgressPreview() {
    // remember keeps one Channel instance across recompositions instead of making a new one each
    // time; its element type is inferred from the controller parameter.
    QrAuthInfoScreen(
        state = QrAuthInfoUiState.Progress,
        controller = remember { Channel() },
        null,
        onNavigateToScanner = {},
        onNavigateBack = {},
        onNavigateToConfirm = {},
        onNavigateToReject = {}
    )
}

@Preview
@Composable
fun QrAuthInfoScreenContentPreview() {
    QrAuthInfoScreen(
        state = QrAuthInfoUiState.Content(
            info = "dwdwdw dwdwdw dwdwdw"
        ),
        controller = remember { Channel() },
        null,
        onNavigateToScanner = {},
        onNavigateBack = {},
        onNavigateToConfirm = {},
        onNavigateToReject = {}
    )
}

@Preview
@Composable
fun QrAuthInfoScreenErrorInfoPreview() {
    // Both ErrorInfo and the ErrorAccept preview below carry only a failure string, so each
    // variant gets its own preview.
    QrAuthInfoScreen(
        state = QrAuthInfoUiState.ErrorInfo(
            failure = "dsdsdsdsdsds"
        ),
        controller = remember { Channel() },
        null,
        onNavigateToScanner = {},
        onNavigateBack = {},
        onNavigateToConfirm = {},
        onNavigateToReject = {}
    )
}

@Preview
@Composable
fun QrAuthInfoScreenErrorAcceptPreview() {
    QrAuthInfoScreen(
        state = QrAuthInfoUiState.ErrorAccept(
            failure = "dsdsd sdsdsds"
        ),
        controller = remember { Channel() },
        null,
        onNavigateToScanner = {},
        onNavigateBack = {},
        onNavigateToConfirm = {},
        onNavigateToReject = {}
    )
}
