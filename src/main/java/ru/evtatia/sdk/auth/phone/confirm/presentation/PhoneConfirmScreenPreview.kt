/*
 * Renders the phone confirmation screen in the Compose tooling preview with a fixed Content state
 * that shows a failure message, themed with the webbankir palette. Every callback is a no-op, so
 * the preview does nothing when tapped or typed into.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun PhoneConfirmScreenPreview() {
    // Remembered so the same channel survives recomposition; the preview never sends to it, so no
    // notice is shown.
    val notice: Channel<Notice> = remember { Channel() }
    // Not remembered, so each recomposition reads a fresh current time as nextAvailableFrom.
    val nextAvailableAt: OffsetDateTime = OffsetDateTime.now()
    YooTheme(palette = webbankirPalette) {
        PhoneConfirmScreen(
            state = PhoneConfirmUiState.Content(
                confirmCode = "",
                phone = "79990000000",
                codeLength = 6,
                nextAvailableFrom = nextAvailableAt,
                isProgress = false,
                failure = "Это не тот код. Осталось 2 попытки"
            ),
            notices = notice,
            processType = ProcessType.CHANGE_EMAIL,
            productType = Config.ProductType.WEBBANKIR,
            onCodeChange = ::ignoreCodeChange,
            onBackClick = ::noOpBack,
            onCloseClick = ::noOpClose,
            onActionClick = ::noOpAction,
            onRetryClick = ::noOpRetry
        )
    }
}

private fun noOpBack() {}
private fun noOpClose() {}
private fun noOpAction() {}
private fun noOpRetry() {}
/**
 * Takes a String so that ::ignoreCodeChange fits a callback that passes the entered code, which is
 * then dropped.
 */
private fun ignoreCodeChange(code: String) {}
