/*
 * Renders a design-time preview in which a centered button opens the wait-confirmation bottom
 * sheet. A remembered boolean flag decides whether WaitConfirmationScreen is composed at all. The
 * remembered sheet state and coroutine scope are handed to the sheet's dismiss call, and clearing
 * the flag is passed to it as a callback.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@Preview
@Composable
private fun WaitConfirmationBottomSheetPreview() {
    // Starts false, so the preview first shows only the button; pressing it sets the flag to true.
    val showSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    YooTheme {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(ThemeBackgroundColor.backgroundColor(YooTheme)),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    "Показать шторку",
                    onClick = { showSheet.value = true },
                )
            }
        }

        if (showSheet.value) {
            // The deadline is one minute after the moment this block composes.
            val content = WaitConfirmationUiState.Content(OffsetDateTime.now().plusMinutes(1))
            // Dismissing does not clear the flag directly; resetting showSheet is the callback
            // given to dismiss, which runs with coroutineScope.
            WaitConfirmationScreen(
                content = content,
                sheetState = sheetState,
                onDismissRequest = { sheetState.dismiss(coroutineScope) { showSheet.value = false } },
            )
        }
    }
}
